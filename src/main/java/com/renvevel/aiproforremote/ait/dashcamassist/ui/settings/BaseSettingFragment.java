/*
 * Displays a settings page by inflating its view binding layout and returning the binding's root
 * view. The binding stays in a field after the view is created.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentBaseSettingBinding;

public class BaseSettingFragment extends Fragment {
    private FragmentBaseSettingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentBaseSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}

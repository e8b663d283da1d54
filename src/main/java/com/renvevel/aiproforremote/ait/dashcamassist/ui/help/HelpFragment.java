/*
 * Shows the static help screen from its view binding; the back button in its action bar pops one
 * step up the navigation stack.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentHelpBinding;

public class HelpFragment extends Fragment {

    private FragmentHelpBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentHelpBinding.inflate(inflater, container, false);
        binding.helpActionbarBtnBack.setOnClickListener(view-> NavHostFragment.findNavController(this).navigateUp());

        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone, so the fragment keeps no reference to the
        // destroyed view hierarchy.
        binding = null;
    }

}

package com.renvevel.aiproforremote.ait.dashcamassist.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentAboutBinding;
import com.blankj.utilcode.util.AppUtils;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * About screen: the camera's firmware version, asked through AboutViewModel each time the view is
 * created, and the app's own version.
 */
@AndroidEntryPoint(Fragment.class)
public class AboutFragment extends Hilt_AboutFragment {

    private FragmentAboutBinding binding;
    private AboutViewModel mViewModel;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Hilt's view model factory builds AboutViewModel with its SettingsRepository.
        mViewModel = new ViewModelProvider(this).get(AboutViewModel.class);
        binding = FragmentAboutBinding.inflate(inflater, container, false);

        binding.aboutToolbar.setOnLeftViewClickListener(view -> NavHostFragment.findNavController(AboutFragment.this)
                .navigateUp());

        // versionName of the app's own package, shown next to the camera's firmware.
        binding.tvPlayerVersion.setText(AppUtils.getAppVersionName());

        // The version stays empty when the camera does not answer.
        mViewModel.getFirmwareVersion().observe(getViewLifecycleOwner(), version -> binding.tvFwVer.setText(version));
        // Asked on every onCreateView, so coming back to this screen asks the camera again.
        mViewModel.fetchFirmwareVer();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is tied to the view lifecycle, which ends before this runs, so no reply
        // writes into a null binding.
        binding = null;
    }
}

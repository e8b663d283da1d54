/*
 * Screen for changing the device's Wi-Fi SSID and password. WifiSettingViewModel loads the current
 * values, and the observers copy them into the two fields and into originalSsid and
 * originalPassword. Two text watchers keep the confirm button enabled only while the SSID is
 * non-empty and the password has at least 8 characters. Confirm sends the new pair through the
 * injected SettingsRepository only if one of the two values differs from what was loaded. On
 * success resetWifi sends a reset property and, once that succeeds, shows a toast and navigates
 * back.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.WifiSetting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.Settings;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;
import com.renvevel.aiproforremote.ait.dashcamassist.databinding.FragmentWifiSettingBinding;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.util.ToastManager;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint(androidx.fragment.app.Fragment.class)
public class WifiSettingFragment extends Hilt_WifiSettingFragment{

    private FragmentWifiSettingBinding binding;
    private WifiSettingViewModel mViewModel;
    /**
     * Used only by the confirm click, to skip a request when neither field was edited.
     */
    private String originalSsid, originalPassword;

    /**
     * Left non-private because WifiSettingFragment_MembersInjector assigns it directly; Hilt sets
     * it through the Hilt_ base class before the fragment's views are created.
     */
    @Inject
    SettingsRepository repo;


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The ViewModel starts both loads in its constructor, so obtaining it here is what
        // triggers them; a retained instance does not reload.
        mViewModel = new ViewModelProvider(this).get(WifiSettingViewModel.class);
        binding = FragmentWifiSettingBinding.inflate(inflater, container, false);

        mViewModel.getWifiSsidLiveData().observe(getViewLifecycleOwner(), result -> {
            // A failed load carries no result; the field stays empty.
            if (result.getResult() == null) return;
            binding.etWifiSsid.setText(result.getResult().getValue());
            // originalSsid and originalPassword stay null until their loads arrive; the confirm
            // click compares the fields with them, so a null one counts as changed.
            originalSsid = result.getResult().getValue();
        });

        mViewModel.getWifiPasswordLiveData().observe(getViewLifecycleOwner(), result->{
            if (result.getResult() == null) return;
            binding.etWifiPassword.setText(result.getResult().getValue());
            originalPassword = result.getResult().getValue();
        });

        // Depends on the connected device; when false, the loaded SSID is shown but only the
        // password can be changed.
        boolean ssidEditable = DeviceManager.getInstance().getDevice().isSsidEditable();
        binding.etWifiSsid.setEnabled(ssidEditable);

        binding.toolbar.setOnLeftViewClickListener(v -> NavHostFragment.findNavController(WifiSettingFragment.this)
                .navigateUp());

        // Both watchers apply the same rule, each reading the other field, so the button reflects
        // both fields whichever one changes. setText in the observers above also triggers them, so
        // loaded values set the initial button state.
        binding.etWifiSsid.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String wifiPassword = binding.etWifiPassword.getText().toString();


                // For example, SSID "cam" with a 7-character password disables the button; typing
                // an 8th character enables it. The half-transparent alpha marks the disabled
                // state.
                if(s.toString().equals("") || wifiPassword.length()<8){
                    binding.wifisettingBtnConfirm.setEnabled(false);
                    binding.wifisettingBtnConfirm.setAlpha(0.5f);
                }else{
                    binding.wifisettingBtnConfirm.setEnabled(true);
                    binding.wifisettingBtnConfirm.setAlpha(1f);
                }

            }
        });
        binding.etWifiPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String wifiPassword = binding.etWifiPassword.getText().toString();


                // Here the password is read from the field rather than from s; both hold the same
                // text.
                if(binding.etWifiSsid.getText().toString().equals("") || wifiPassword.length()<8){
                    binding.wifisettingBtnConfirm.setEnabled(false);
                    binding.wifisettingBtnConfirm.setAlpha(0.5f);
                }else{
                    binding.wifisettingBtnConfirm.setEnabled(true);
                    binding.wifisettingBtnConfirm.setAlpha(1f);
                }

            }
        });

        binding.wifisettingBtnConfirm.setOnClickListener(v -> {

            String wifiSsid = binding.etWifiSsid.getText().toString();
            String wifiPassword = binding.etWifiPassword.getText().toString();

            // If nothing was edited, no request is sent and the button stays enabled.
            if (wifiSsid.equals(originalSsid) && wifiPassword.equals(originalPassword)) {
                binding.wifisettingBtnConfirm.setEnabled(true);
                return;
            }

            // A true result goes on to resetWifi; false and errors both end in the failure toast,
            // and in that case no reset is sent.
            repo.modifyWifiSsidPassword(wifiSsid, wifiPassword)
                    .subscribe(aBoolean -> {
                        if(aBoolean){
                            resetWifi();
                        }else{
                            ToastManager.showShort(requireContext(), R.string.message_setting_failed);
                        }
                    },e-> {
                        e.printStackTrace();
                        ToastManager.showShort(requireContext(), R.string.message_setting_failed);
                    });


        });

        return binding.getRoot();
    }

    /**
     * Sent only after modifyWifiSsidPassword reported success. The toast and navigation are
     * wrapped in runOnUiThread so they run on the main thread whatever thread calls back.
     */
    public void resetWifi() {
        Settings settings = new Settings("Net","reset");
        repo.setProperty(settings, responseStatus -> {
            // The answer may come after the user has left the screen; then there is nothing to show.
            FragmentActivity activity = getActivity();
            // A failed reset leaves the user on the screen with no message.
            if(responseStatus.isSuccess() && activity != null){
                activity.runOnUiThread(() -> {
                    ToastManager.showShort(activity ,R.string.tip_wifi_change_succeed);
                    // isAdded is checked again inside the posted block, since the fragment may
                    // detach between posting and running, and findNavController needs an attached
                    // fragment.
                    if (isAdded()) NavHostFragment.findNavController(WifiSettingFragment.this)
                            .navigateUp();
                });
            }
        });

    }
}

/*
 * Loads the Wi-Fi SSID and password settings from the SettingsRepository as soon as it is
 * constructed, and publishes each DataResult through its own LiveData. setWifiInfo writes new
 * values into the loaded Settings objects and sends both in one setPropertyList call. On success
 * it republishes them and sends a follow-up reset property. postValue is used throughout so the
 * repository callbacks may run on any thread.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.WifiSetting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.Settings;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;
import com.renvevel.aiproforremote.ait.dashcamassist.data.response.DataResult;
import com.renvevel.aiproforremote.ait.dashcamassist.data.response.ResponseStatus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WifiSettingViewModel extends ViewModel {

    private SettingsRepository settingsRepository;
    private MutableLiveData<DataResult<Settings>> mWifiSsidLiveData = new MutableLiveData<>();
    private MutableLiveData<DataResult<Settings>> mWifiPasswordLiveData = new MutableLiveData<>();



    @Inject
    public WifiSettingViewModel(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;

        // The two loads start together and may finish in either order; each updates only its own
        // LiveData.
        settingsRepository.loadWifiSsid(result->{
            mWifiSsidLiveData.postValue(result);
        });

        settingsRepository.loadWifiPassword(result->{
            mWifiPasswordLiveData.postValue(result);
        });

    }


    /**
     * Returns the mutable holder itself, so observers see later posts from setWifiInfo as well.
     */
    public MutableLiveData<DataResult<Settings>> getWifiSsidLiveData() {
        return mWifiSsidLiveData;
    }


    public MutableLiveData<DataResult<Settings>> getWifiPasswordLiveData() {
        return mWifiPasswordLiveData;
    }

    /**
     * Precondition: both loads must already have delivered a result with non-null getResult, since
     * the Settings objects are read from the LiveData. They are changed in place, so observers
     * holding them see the new values before the device answers.
     */
    public void setWifiInfo(String ssid, String password) {

        final Settings ssidSetting = mWifiSsidLiveData.getValue().getResult();
        ssidSetting.setValue(ssid);

        final Settings passwordSetting = mWifiPasswordLiveData.getValue().getResult();
        passwordSetting.setValue(password);

        // SSID first, then password, sent in one setPropertyList request.
        List<Settings> settings = new ArrayList<>();
        settings.add(ssidSetting);
        settings.add(passwordSetting);

        settingsRepository.setPropertyList(settings, new SettingsRepository.SetPropertyCallBack() {
            @Override
            public void onResponse(ResponseStatus responseStatus) {
                // On failure nothing is posted and no reset is sent, but the objects keep the
                // values set above.
                if (responseStatus.isSuccess()) {
                    //just update ssid password value.
                    mWifiSsidLiveData.postValue(new DataResult<>(ssidSetting, responseStatus));
                    mWifiPasswordLiveData.postValue(new DataResult<>(passwordSetting, responseStatus));

                    //reset to make setting valid
                    Settings resetSetting = new Settings("Net", "Reset");
                    // Sent only after the list write succeeded; its response changes no state.
                    settingsRepository.setProperty(resetSetting, new SettingsRepository.SetPropertyCallBack() {
                        @Override
                        public void onResponse(ResponseStatus responseStatus) {
                            if (responseStatus.isSuccess()) {
                            }

                        }
                    });
                }
            }
        });

    }
}

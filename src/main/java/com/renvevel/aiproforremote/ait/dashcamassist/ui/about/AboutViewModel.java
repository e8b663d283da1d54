/*
 * Holds the device's firmware version for display: fetchFirmwareVer subscribes to
 * SettingsRepository and pushes each emitted string into a LiveData that the UI reads through
 * getFirmwareVersion, and onCleared drops the subscriptions still pending.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.about;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

public class AboutViewModel extends ViewModel {
    private final MutableLiveData<String> mFirmwareVersion = new MutableLiveData<>();
    private CompositeDisposable disposable = new CompositeDisposable();
    private SettingsRepository settingsRepository;

    @Inject
    public AboutViewModel(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }
    /**
     * Each call adds one more subscription. Errors are only printed, so the previous value stays
     * in place. setValue needs the result to arrive on the main thread.
     */
    public void fetchFirmwareVer() {
        disposable.add(settingsRepository.fetchFirmwareVer()
                .subscribe((s)->{
                    mFirmwareVersion.setValue(s);
                }, (e)->{
                    e.printStackTrace();
                }));
    }

    public MutableLiveData<String> getFirmwareVersion() {
        return mFirmwareVersion;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }
}

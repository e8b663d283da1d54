/*
 * Holds firmware state for an update screen and exposes each answer as LiveData or a one-shot
 * event. It asks the SettingsRepository for three things: the latest firmware for a given current
 * version, the firmware version the device reports, and whether the OTA firmware step has
 * finished. Callers start a query with one of the fetch or check methods, then observe the
 * matching getter or event. Every repository subscription is added to one CompositeDisposable,
 * which onCleared clears, so no callback writes into the LiveData after the ViewModel is gone.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.OTA;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvevel.aiproforremote.ait.dashcamassist.data.SingleLiveEvent;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;
import com.blankj.utilcode.util.LogUtils;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

@HiltViewModel
public class FirmwareUpdateViewModel extends ViewModel {

    private SettingsRepository settingsRepository;
    private MutableLiveData<String> newVersion = new MutableLiveData<>();
    private final MutableLiveData<String> mFirmwareVersion= new MutableLiveData<>();

    /**
     * Public so the screen can observe it directly; isApkOtaFwComplete feeds it the repository's
     * boolean, or false on any error.
     */
    public SingleLiveEvent<Boolean> otaFwCompleteEvent = new SingleLiveEvent<>();
    /**
     * Shared by all three queries, so a single clear in onCleared cancels whatever is still
     * running.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    public FirmwareUpdateViewModel(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }


    public LiveData<String> getNewVersion()
    {
        return newVersion;
    }

    /**
     * postValue may be called from any thread, so unlike the setValue calls below this path does
     * not depend on where the repository emits.
     */
    public void fetchLatestFirmwareVer(String cur_version) {
        disposable.add(settingsRepository.fetchLatestFirmwareVer(cur_version).subscribe(s->{
            newVersion.postValue(s);
        },e->{
            e.printStackTrace();
            // An empty string is posted on error so observers of getNewVersion still receive an
            // update and can tell a failed lookup from one still pending.
            newVersion.postValue("");
            LogUtils.e("get latest fail:"+e.getMessage());
                }));
    }

    public void isApkOtaFwComplete() {
        // setValue must run on the main thread, so this relies on the repository delivering
        // results there.
        disposable.add(settingsRepository.isApkOtaFwComplete2().subscribe((complete -> otaFwCompleteEvent.setValue(complete)), e -> {
            e.printStackTrace();
            // Errors are reported as false, so observers see the same value for a failed check as
            // for an unfinished update.
            otaFwCompleteEvent.setValue(false);
        }));
    }


    /**
     * Like the others, this subscription is tracked in the disposable and cleared in
     * onCleared; errors leave the previous version value untouched.
     */
    public void fetchFirmwareVer() {
        disposable.add(
                settingsRepository.fetchFirmwareVer()
                        .subscribe(s->
                            mFirmwareVersion.setValue(s)
                        ,e->e.printStackTrace())
        );

    }



    public MutableLiveData<String> getFirmwareVersion() {
        return mFirmwareVersion;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription added so far but keeps the container usable; here it
        // runs once, as the ViewModel is discarded.
        disposable.clear();
    }
}

/*
 * Holds the live screen's SettingsRepository calls and exposes their results as observable fields.
 * LiveFragment calls fetchRearCamStatus and switchCamara and observes the two result events.
 * Request subscriptions collect in a CompositeDisposable, and the location lookup keeps its own
 * disposable; both are released in onCleared.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.live;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvevel.aiproforremote.ait.dashcamassist.data.SingleLiveEvent;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class LiveViewModel extends ViewModel {

    /**
     * Written only by getDeviceCameraLocation and exposed through its getter.
     */
    private final MutableLiveData<String> deviceCameraLocationLiveData = new MutableLiveData<>();

    /**
     * Each result is a success flag; errors are reported as false rather than left undelivered.
     */
    public final SingleLiveEvent<Boolean> switchCameraResult = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> fetchRearCamStatusResult = new SingleLiveEvent<>();

    private SettingsRepository settingsRepository;
    private CompositeDisposable disposable = new CompositeDisposable();
    private Disposable deviceCameraLocationDisposable;

    @Inject
    public LiveViewModel(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    public MutableLiveData<String> getDeviceCameraLocationLiveData() {
        return deviceCameraLocationLiveData;
    }

    public void getDeviceCameraLocation() {
        // Runs the blocking location lookup on the io scheduler and delivers it on the main
        // thread; this disposable is not in the composite.
        // An earlier lookup is disposed here, and the last one in onCleared.
        if (deviceCameraLocationDisposable != null) deviceCameraLocationDisposable.dispose();
        deviceCameraLocationDisposable = Observable.<String>create(emitter -> {
            emitter.onNext(settingsRepository.getCameraLocation());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> {
                            deviceCameraLocationLiveData.setValue(location);
                        },
                        Throwable::printStackTrace);
    }

    /**
     * 没有提示的查询
     */
    public void fetchRearCamStatus() {
        // A failed query is turned into false, so the observer hides the switch button and falls
        // back to the front camera.
        disposable.add(settingsRepository.fetchRearCamStatus()
                .subscribe(res-> {
                    fetchRearCamStatusResult.setValue(res);
                }, e -> {
                        e.printStackTrace();
                        fetchRearCamStatusResult.setValue(false);}
                ));
    }


    /**
     * @param camera 要切换到的摄像头，"rear" 或 "front"
     */
    public void switchCamara(String camera) {
        // postValue may be called from any thread; a failure is reported as false, so the fragment
        // still re-enables its button and hides the spinner.
        disposable.add(
                settingsRepository.switchCamera(camera)
                        .subscribe(
                                switchCameraResult::postValue,
                                throwable -> {
                                    LogUtils.e("switch error:" + throwable.getMessage());
                                    switchCameraResult.postValue(false);
                                }
                        )
        );
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes all pending requests but leaves the composite usable; the location
        // lookup is disposed separately because it is not in the composite.
        disposable.clear();
        if (deviceCameraLocationDisposable != null) deviceCameraLocationDisposable.dispose();
    }
}

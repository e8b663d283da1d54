package com.renvevel.aiproforremote.ait.dashcamassist.ui.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.AlbumFileNum;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.DvrFileRepository;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * This model is shared at activity scope. isLocal starts as true, so the screen opens on the local
 * albums.
 */
public class DashboardViewModel extends ViewModel {

    private final CompositeDisposable disposable = new CompositeDisposable();

    private DvrFileRepository dvrFileRepository;

    private final MutableLiveData<AlbumFileNum> albumFileNum = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isLocal = new MutableLiveData<>(true);

    @Inject
    public DashboardViewModel(DvrFileRepository dvrFileRepository) {
        this.dvrFileRepository = dvrFileRepository;
    }

    public LiveData<AlbumFileNum> getAlbumFileNum() {
        return albumFileNum;
    }

    /**
     * The success path uses postValue, but the error path uses setValue, which needs the main
     * thread. On failure the value becomes null, and DashboardFragment's count observer ignores
     * null. Each call adds a new subscription; onCleared disposes those still pending.
     */
    public void fetchRemoteAlbumFileNum() {
        disposable.add(dvrFileRepository.fetchRemoteAlbumFileNum()
                .subscribe(albumFileNum::postValue, (e) -> {
                    LogUtils.e("fetch file num error:" + e.getMessage());
                    albumFileNum.setValue(null);
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }
}

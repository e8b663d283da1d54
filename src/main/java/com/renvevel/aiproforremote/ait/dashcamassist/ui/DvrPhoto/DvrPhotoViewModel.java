/*
 * Holds the photo data for the DVR photo screens and outlives configuration changes. fetchDvrFiles
 * builds a paged stream of "Photo" files, fetchRemoteAlbumFileNum publishes front plus rear photo
 * counts, and currentDvrFiles carries the list the preview pager shows. delete removes the checked
 * files one after another and reports a single DeleteResultEvent. All Rx work goes into one
 * CompositeDisposable, which is cleared in onCleared.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.rxjava3.PagingRx;

import com.renvevel.aiproforremote.ait.dashcamassist.data.SingleLiveEvent;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DeleteResultEvent;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.DvrFilePagingSource;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.DvrFileRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlinx.coroutines.CoroutineScope;

public class DvrPhotoViewModel extends ViewModel {
    private final DvrFileRepository dvrFileRepository;
    public Flowable<PagingData<DvrFile>> flowableDvrFile;
    /**
     * This is the viewModelScope, so the paged stream cached here is cancelled automatically when
     * the ViewModel is cleared.
     */
    private CoroutineScope coroutineScope;; //这里将协程的作用域绑定到该ViewModel生命周期中
    private final CompositeDisposable disposable = new CompositeDisposable();
    public final MutableLiveData<Integer> dvrPhotoNumLiveData = new MutableLiveData<>();

    public MutableLiveData<List<DvrFile>> currentDvrFiles = new MutableLiveData<>();
    private Disposable disposableDelete;
    /**
     * SingleLiveEvent delivers each delete result once, so it does not show again after rotation.
     */
    public SingleLiveEvent<DeleteResultEvent> deleteResultEvent = new SingleLiveEvent<>();
    /**
     * Counts successful deletions in the current batch and is reset at the start of each delete
     * call.
     */
    private int deleteCount;
    @Inject
    public DvrPhotoViewModel(DvrFileRepository dvrFileRepository) {
        this.dvrFileRepository = dvrFileRepository;
        coroutineScope = ViewModelKt.getViewModelScope(this);
    }


    /**
     * 获取dvr文件（分列表）
     */
    public void fetchDvrFiles(){
        //使用PagingSource
        flowableDvrFile = PagingRx.cachedIn(PagingRx.getFlowable(new Pager<>(new PagingConfig(DvrFilePagingSource.PAGE_SIZE),()->new DvrFilePagingSource(dvrFileRepository,"Photo"))), coroutineScope);
    };

    /**
     * 获取远程的图片文件数量,无关参数，主要作用与进入数据集更新文件数量
     */
    public void fetchRemoteAlbumFileNum() {
        // A failure publishes 0 rather than leaving the old count. On success, for example, 12
        // front and 5 rear photos publish 17.
        disposable.add(dvrFileRepository.fetchRemoteAlbumFileNum()
                .subscribe(albumFileNum -> {
                    int dvrPhotoNum = albumFileNum.getPhotoFront() + albumFileNum.getPhotoRear();
                    dvrPhotoNumLiveData.setValue(dvrPhotoNum);
                }, throwable -> {
                    throwable.printStackTrace();
                    dvrPhotoNumLiveData.setValue(0);
                }));
    }
    /**
     * 批量删除文件
     */
    public void delete(List<DvrFile> dvrFiles) {
        deleteCount = 0;
        // concatMap runs the deletes one at a time, in order, with a 100 ms pause after each
        // result before the next request starts. Unchecked files are skipped.
        disposableDelete = Observable.fromIterable(dvrFiles).filter(DvrFile::isChecked).concatMap(dvrFile -> {
            return dvrFileRepository.delete(dvrFile.getName()).delay(100, TimeUnit.MILLISECONDS);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(status -> {
            if (status) {
                deleteCount ++;
            }
        }, throwable -> {
            // Any error stops the remaining deletes and reports failure, even if earlier files
            // were already removed.
            throwable.printStackTrace();
            deleteResultEvent.setValue(new DeleteResultEvent(false));
            disposableDelete = null;
        }, () -> {
            //删除完毕
            if (deleteCount != 0) {
                deleteResultEvent.setValue(new DeleteResultEvent(true, deleteCount));
            } else {
                deleteResultEvent.setValue(new DeleteResultEvent(false));
            }
            disposableDelete = null;
        });

        // Adding the subscription here ensures onCleared cancels any batch still running.
        disposable.add(disposableDelete);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }
}

/*
 * Holds one file-list LiveData for each of five media directories, plus the tapped item's
 * position. The lists are filled by running LocalFileRepository queries on the io scheduler and
 * posting the results from the main thread. Deletion runs on the io scheduler too, and the number
 * of files removed is reported through deleteResultEvent. Every subscription goes into a single
 * CompositeDisposable that is cleared in onCleared, so pending loads and deletions stop delivering
 * once the view model is gone.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.LocalFile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvevel.aiproforremote.ait.dashcamassist.data.SingleLiveEvent;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DeleteResultEvent;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.LocalFileRepository;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class LocalFileViewModel extends ViewModel {
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final LocalFileRepository localFileRepository = new LocalFileRepository();

    //图片数据源
    private final MutableLiveData<List<File>> imageListLivedata = new MutableLiveData<>();

    public MutableLiveData<List<File>> getImageListLivedata(){
        return imageListLivedata;
    }

    /**
     * Images use the repository's image query; the four video directories below all pass true
     * instead.
     */
    public void startLoadImageList(File pictureDir) {
        loadFileFromDirToLiveData(pictureDir,false,imageListLivedata);
    }

    //视频数据源
    private final MutableLiveData<List<File>> videoListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<File>> getVideoListLiveData(){
        return videoListLiveData;
    }

    public void startLoadVideoList(File videoDir) {
        loadFileFromDirToLiveData(videoDir,true,videoListLiveData);
    }

    //事件视频数据源
    private final MutableLiveData<List<File>> eventVideoListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<File>> getEventVideoListLiveData(){
        return eventVideoListLiveData;
    }

    public void startLoadEventVideoList(File eventVideoDir) {
        loadFileFromDirToLiveData(eventVideoDir,true,eventVideoListLiveData);
    }

    //停车录像数据源
    private final MutableLiveData<List<File>> parkingVideoListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<File>> getParkingVideoListLiveData(){
        return parkingVideoListLiveData;
    }

    public void startLoadParkingVideoList(File parkingVideoDir) {
        loadFileFromDirToLiveData(parkingVideoDir, true,parkingVideoListLiveData);
    }

    //延时视频数据源
    private final MutableLiveData<List<File>> lapseVideoListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<File>> getLapseVideoListLiveData(){
        return lapseVideoListLiveData;
    }

    public void startLoadLapseVideoList(File lapseVideoDir) {
        loadFileFromDirToLiveData(lapseVideoDir, true,lapseVideoListLiveData);
    }

    public MutableLiveData<Integer> getImageSelectedPositionLiveData() {
        return imageSelectedPositionLiveData;
    }

    private final MutableLiveData<Integer> imageSelectedPositionLiveData = new MutableLiveData<>();

    // load image or video file list from dir
    private void loadFileFromDirToLiveData(File dir,boolean isVideo,MutableLiveData<List<File>> liveData) {
        // Each call adds a new subscription without cancelling earlier ones. Repeated rescans all
        // post into the same LiveData, and whichever posts last sets the value observers end with.
        disposable.add((isVideo?localFileRepository.getLocalVideoList(dir):localFileRepository.getLocalImageList(dir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                               @Override
                               public void accept(List<File> files) throws Throwable {
                                   liveData.postValue(files);

                               }
                           }

                ));
    }

    /**
     * The fragment observes this public field directly to show the delete toast and refresh the
     * lists.
     */
    public SingleLiveEvent<DeleteResultEvent> deleteResultEvent = new SingleLiveEvent<>();
    void delete(List<File> fileList) {
        // A null or empty list returns without emitting any event, so observers see no result at
        // all.
        if (fileList == null || fileList.size() == 0) {
            return;
        }

        // Counts only the files for which FileUtils.delete reports true. A failed file does not
        // stop the loop.
        disposable.add(Observable.fromCallable(() -> {
                    int success = 0;
                    for (File file : fileList) {
                        if (FileUtils.delete(file)) {
                            success++;
                        }
                    }
                    return success;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // Any nonzero count is reported as success. For example, 2 of 3 files removed
                    // gives a success event with count 2, while 0 removed gives a failure event.
                    if (integer != 0) {
                        deleteResultEvent.setValue(new DeleteResultEvent(true,integer));
                    } else {
                        deleteResultEvent.setValue(new DeleteResultEvent(false));
                    }
                }, throwable -> {
                    // An exception thrown while deleting also ends as a failure event, so the
                    // screen still leaves select mode and rescans.
                    throwable.printStackTrace();
                    deleteResultEvent.setValue(new DeleteResultEvent(false));
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every load and delete subscription added above.
        disposable.clear();
    }
}

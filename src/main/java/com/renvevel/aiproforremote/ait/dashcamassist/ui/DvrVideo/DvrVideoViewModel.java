/*
 * Holds the state behind the camera video list: a cached paging stream of files, the file total
 * for one category, and deletion of checked files with a one-shot result event.
 * loadPagingDataLiveData must run before flowableDvrFile is collected, because the field is null
 * until then. The count fetch and deletion are RxJava subscriptions kept in one
 * CompositeDisposable, and the paging cache lives in the model's coroutine scope.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo;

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

import dagger.hilt.android.lifecycle.HiltViewModel;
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

@HiltViewModel
public class DvrVideoViewModel extends ViewModel {

    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * This is the view model scope, which is cancelled when the model is cleared, and that ends
     * the cached paging stream.
     */
    private final CoroutineScope coroutineScope;
    /**
     * Holds the deletion subscription while it runs, and is reset to null when the deletion
     * completes or fails.
     */
    private Disposable disposableDelete;
    public final MutableLiveData<Integer> fileNumLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<DvrFile>> dvrFileMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> dvrFileSelectedLiveData = new MutableLiveData<>();
    public SingleLiveEvent<DeleteResultEvent> deleteResultEvent = new SingleLiveEvent<>();
    public Flowable<PagingData<DvrFile>> flowableDvrFile;
    /**
     * Number of deletions that reported true during the current delete call.
     */
    private int deleteCount;
    private DvrFileRepository dvrFileRepository;

    @Inject
    public DvrVideoViewModel(DvrFileRepository dvrFileRepository) {
        this.dvrFileRepository = dvrFileRepository;
        coroutineScope = ViewModelKt.getViewModelScope(this);
    }


    public void loadPagingDataLiveData(String fileType) {
        // cachedIn keeps loaded pages in the model's scope, so collectors that arrive after a
        // configuration change reuse them. The lambda builds a fresh DvrFilePagingSource each time
        // the data is invalidated. Calling this again replaces the stream with one for the new
        // file type.
        flowableDvrFile = PagingRx.cachedIn(PagingRx.getFlowable(
                new Pager<>(new PagingConfig(DvrFilePagingSource.PAGE_SIZE),
                        () -> new DvrFilePagingSource(dvrFileRepository, fileType))),
                coroutineScope);
    }

    public void fetchRemoteAlbumFileNum(String fileType) {
        disposable.add(dvrFileRepository.fetchRemoteAlbumFileNum()
                .subscribe(album -> {
                            int num = 0;
                            // Each category adds its front and rear counts; for example, Parking
                            // with 5 front and 3 rear gives 8. An unknown type leaves num at 0.
                            switch (fileType) {
                                case "Video":
                                    num = album.getNormalFront() + album.getNormalRear();
                                    break;
                                case "Parking":
                                    num = album.getParkFront() + album.getParkRear();
                                    break;
                                case "Event":
                                    num = album.getEventFront() + album.getEventRear();
                                    break;
                                case "Lapse":
                                    num = album.getTimeLapseFront() + album.getTimeLapseRear();
                                    break;
                                default:
                            }
                            // setValue must run on the main thread, so this relies on the
                            // repository stream delivering its result there.
                            fileNumLiveData.setValue(num);
                        }, throwable -> {
                            throwable.printStackTrace();
                            // A failed fetch shows zero instead of keeping the old count.
                            fileNumLiveData.setValue(0);
                        }
                ));
    }

    public void delete(List<DvrFile> fileList) {
        deleteCount = 0;
        // Only checked files are deleted. concatMap sends one request at a time in list order and
        // waits 100 ms after each result before starting the next.
        disposableDelete = Observable.fromIterable(fileList)
                .filter(DvrFile::isChecked)
                .concatMap(dvrFile -> {
                    return dvrFileRepository.delete(dvrFile.getName())
                            .delay(100, TimeUnit.MILLISECONDS);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A false result is simply not counted and does not stop the remaining
                    // deletions.
                    if (result) deleteCount++;
                }, t -> {
                    // Any error ends the chain, so later files are not tried. A failure event is
                    // sent even when earlier deletions succeeded.
                    t.printStackTrace();
                    deleteResultEvent.setValue(new DeleteResultEvent(false));
                    disposableDelete = null;
                }, () -> {
                    // For example, 3 checked files with 2 true results give a success event with
                    // count 2. No checked files, or no successful deletions, give a failure event.
                    if (deleteCount != 0) {
                        deleteResultEvent.setValue(new DeleteResultEvent(true, deleteCount));
                    } else {
                        deleteResultEvent.setValue(new DeleteResultEvent(false));
                    }
                    disposableDelete = null;
                });

        disposable.add(disposableDelete);
    }


    /**
     * Returns the mutable object itself, so callers can both observe it and set it.
     */
    public MutableLiveData<List<DvrFile>> getDvrFileMutableLiveData() {
        return dvrFileMutableLiveData;
    }


    public MutableLiveData<Integer> getDvrFileSelectedLiveData() {
        return dvrFileSelectedLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the count fetch and the deletion still running, so they stop with the model.
        disposable.clear();
    }



}

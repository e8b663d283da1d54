/*
 * Feeds dashcam album files to the Paging library in pages of PAGE_SIZE. loadSingle turns the page
 * key into a file offset, fetches that slice from DvrFileRepository, waits half a second, then
 * toLoadResult reads the stored key to set neighbour keys. Errors come back as LoadResult.Error,
 * not as a failed stream.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.paging.rxjava3.RxPagingSource;

import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DvrFilePagingSource extends RxPagingSource<Integer, DvrFile> {

    public static final int PAGE_SIZE = 16;
    private final DvrFileRepository repo;
    private final String property;
    /**
     * Page number of the load in progress. loadSingle sets it and toLoadResult reads it when the
     * list arrives.
     */
    private Integer key;

    public DvrFilePagingSource(DvrFileRepository repo, String property) {
        this.repo = repo;
        this.property = property;
    }


    @Override
    public Single<LoadResult<Integer, DvrFile>> loadSingle(@NonNull final PagingSource.LoadParams<Integer> loadParams) {
        key = loadParams.getKey();
        if (key == null) {
            key = 0;
        }
        // A null key means the first page. Key 2 gives offset 2 * 16 = 32, so up to 16 files are
        // requested starting at file 32.
        int index = key * PAGE_SIZE;
        return Single.fromObservable(repo.getAlbumFile(property, PAGE_SIZE, index))
                .subscribeOn(Schedulers.single())
                .delay(500, TimeUnit.MILLISECONDS)
                .map(this::toLoadResult)
                .onErrorReturn(LoadResult.Error::new);
    }

    private LoadResult<Integer, DvrFile> toLoadResult(List<DvrFile> data) {
        if (data == null) return new LoadResult.Error<>(new Exception("list is null"));
        // Sorts newest first by getTime, but only within this page.
        data.sort((o1, o2) -> o2.getTime().compareTo(o1.getTime()));
        Integer prevKey = key == 0 ? null : key - 1;
        // An empty page stops forward paging, and page 0 has no previous key.
        Integer nextKey = data.size() != 0 ? key + 1 : null;
        return new LoadResult.Page<>(data, prevKey, nextKey);
    }

    @Nullable
    @Override
    public Integer getRefreshKey(@NonNull PagingState<Integer, DvrFile> pagingState) {
        // Returning null makes a refresh start again from page 0.
        return null;
    }
}

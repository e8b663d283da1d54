package com.renvevel.aiproforremote.ait.dashcamassist.data.repository;

import com.renvevel.aiproforremote.ait.dashcamassist.util.FileUtils;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.List;

/**
 * Lists the files saved on the phone. The folder is read when the stream is subscribed, so the
 * caller chooses the scheduler; a missing folder is created and gives an empty list.
 */
public class LocalFileRepository {

    public Observable<List<File>> getLocalImageList(File dir) {
        // fromCallable runs the listing only on subscription. An exception from FileUtils goes to
        // onError instead of being thrown to the caller.
        return Observable.fromCallable(() -> FileUtils.getImageList(dir));
    }

    public Observable<List<File>> getLocalVideoList(File dir) {
        return Observable.fromCallable(() -> FileUtils.getVideoList(dir));
    }
}

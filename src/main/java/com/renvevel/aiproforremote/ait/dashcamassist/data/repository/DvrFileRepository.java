/*
 * Reads the camera's album over ApiService and turns the plain-text and XML replies into Rx
 * streams. File counts come from key=value lines after a "0\nOK\n" header. Listings come from the
 * XML part of the reply. For devices with a rear camera, the front and rear listings are fetched
 * one after the other and joined into one list. Public streams subscribe on RxJava's single
 * scheduler and deliver on the Android main thread.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.data.repository;

import com.renvevel.aiproforremote.ait.dashcamassist.data.ApiService;
import com.renvevel.aiproforremote.ait.dashcamassist.data.Constant;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.AlbumFileNum;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.util.XmlUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DvrFileRepository {

    private static final String TAG = "DvrFileRepository";
    /**
     * Source of every request this class sends.
     */
    private final ApiService apiService;

    @Inject
    public DvrFileRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Emits an AlbumFileNum built by Gson from the reply's key=value lines, or an error if the
     * "0\nOK\n" header is absent.
     */
    public Observable<AlbumFileNum> fetchRemoteAlbumFileNum() {
        return apiService.getProperty("get", "Camera.DBFileNum.*").flatMap(responseBody -> {
            String response = responseBody.string();
            if (!response.contains("0\nOK\n"))
                return Observable.error(new Exception("fetch remote album file num error"));
            // strip the status header, then parse the key=value lines
            String result = response.replace("0\nOK\n", "").trim();
            String[] lines = result.split("\n");
            JsonObject jsonObject = new JsonObject();
            for (String line : lines) {
                String[] keyValue = line.split("=");
                // Keeps only lines with exactly one '=' and text on both sides. "a=b=c" splits
                // into three parts and "a=" into one, so both are dropped.
                if (keyValue.length == 2) {
                    jsonObject.addProperty(keyValue[0], keyValue[1]);
                }
            }
            return Observable.just(new Gson().fromJson(jsonObject.toString(), AlbumFileNum.class));
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * maxCount and from give the page size and start offset, as computed by DvrFilePagingSource.
     * Transport or parse errors pass through to the subscriber.
     */
    public Observable<List<DvrFile>> getAlbumFile(String property, int maxCount, int from) {
        // The generic photo type is swapped for the current device's own photo property before
        // either request is built.
        if (Constant.TYPE_PHOTO.equals(property)) {
            property = DeviceManager.getInstance().getDevice().getPhotoType();
        }
        Observable<List<DvrFile>> frontCam = getAlbumFileObservable("dir", property, maxCount, from);
        Observable<List<DvrFile>> rearCam = getAlbumFileObservable("reardir", property, maxCount, from);


        // Without rear-camera support, only the front listing is returned.
        if (DeviceManager.getInstance().getDevice().isSupportRearCam()) {
            // fetch front files first, then append the rear camera files
            List<DvrFile> list = new ArrayList<>();
            // After a 500 ms delay the front list is copied in, then the rear request runs and its
            // files are appended. The result is front files followed by rear files in one list.
            frontCam = frontCam.delay(500, TimeUnit.MILLISECONDS)
                    .flatMap(dvrFileList -> {
                        list.addAll(dvrFileList);
                        return rearCam;
                    })
                    .flatMap(dvrFileList -> {
                        list.addAll(dvrFileList);
                        return Observable.just(list);
                    });
        }
        return frontCam.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * action selects the listing ("dir" for front, "reardir" for rear). A reply with no '<' or no
     * '>' becomes an error.
     */
    private Observable<List<DvrFile>> getAlbumFileObservable(String action, String property, int maxCount, int from) {
        return apiService.getAlbumFile(action, property, "all", maxCount, "1", from).flatMap(responseBody -> {
            String body = responseBody.string();
            if (body.contains("<") && body.contains(">")) {
                // Keeps the text from the first '<' through the last '>' and drops anything around
                // the XML before XmlUtil parses it.
                body = body.substring(body.indexOf("<"), body.lastIndexOf(">") + 1);
                return Observable.just(XmlUtil.xml2DvrFile(body));
            }
            return Observable.error(new Exception("getAlbumFileObservable error"));
        });
    }

    /**
     * Emits true if the reply contains "OK" and false for any other reply. Transport failures
     * arrive as errors.
     */
    public Observable<Boolean> delete(String fileName) {
        return apiService.delete(fileName).flatMap(responseBody -> {
            if (responseBody.string().contains("OK")) {
                return Observable.just(true);
            } else {
                return Observable.just(false);
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

}

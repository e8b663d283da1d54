/*
 * Holds the dashcam's address and lazily builds two network objects shared across the process: an
 * OkHttp client that allows four parallel requests per host, and a Retrofit ApiService whose calls
 * return RxJava 3 types against the camera's root URL. Each getter builds its object on its first
 * call and returns that same object afterwards.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.manager;

import com.renvevel.aiproforremote.ait.dashcamassist.data.ApiService;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class NetworkManager {
    /**
     * Null until the first call to getOkHttpClient, which then keeps and reuses the client.
     */
    private static OkHttpClient okHttpClient;
    /** The camera's address (host, or host:port), read once from the system property dashcam.host. */
    public static final String CAMERA_HOST = System.getProperty("dashcam.host", "192.72.1.1");
    /** The camera's host without the port, for its RTSP streams, which have ports of their own. */
    public static final String CAMERA_HOST_NAME = CAMERA_HOST.split(":")[0];
    public static final String CAMERA_URL = "http://" + CAMERA_HOST;
    /**
     * Retrofit rejects a base URL that does not end in "/", so the slash is added here and
     * CAMERA_URL itself is left without it.
     */
    public static final String BASE_URL = CAMERA_URL + "/";

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            Dispatcher dispatcher = new Dispatcher();
            // Allows up to four requests to the camera at once, against OkHttp's default of five
            // per host.
            dispatcher.setMaxRequestsPerHost(4);
            okHttpClient = new OkHttpClient.Builder().dispatcher(dispatcher).build();
        }
        return okHttpClient;
    }

    private static ApiService apiService;
    /**
     * Retrofit is not given the client from getOkHttpClient, so the four-per-host limit there does
     * not apply to ApiService calls.
     */
    public static ApiService getApiService() {
        if (apiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }
}

/*
 * Declares the Retrofit HTTP calls the app makes: reads, writes, deletes and file listings against
 * a CGI config endpoint, plus a multipart upload and a query to a separate host. Each call returns
 * an RxJava Observable of the raw response body, which the caller must parse.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.data;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    @GET("cgi-bin/Config.cgi")
    Observable<ResponseBody> getProperty(@Query("action") String action, @Query("property") String properties);

    @GET("cgi-bin/Config.cgi")
    Observable<ResponseBody> setProperty(@Query("action") String action, @Query("property") String properties, @Query("value") String value);

    /**
     * The action is fixed in the path, and the property is marked encoded, so Retrofit inserts it
     * without percent-encoding; callers must pass an already-encoded string.
     */
    @GET("cgi-bin/Config.cgi?action=del")
    Observable<ResponseBody> delete(@Query(value = "property", encoded = true) String properties);

    @GET("cgi-bin/Config.cgi")
    Observable<ResponseBody> getAlbumFile(@Query("action") String action, @Query("property") String properties, @Query("format") String format, @Query("count") int count, @Query("backward") String backward, @Query("from") int from);


    @Multipart
    @POST("FWupload.cgi")
    Observable<ResponseBody> upload(@Part MultipartBody.Part file);

    /**
     * An absolute URL in the annotation replaces the Retrofit base URL, so this request goes to a
     * different host than every other call here.
     */
    @GET("http://ota1.dashcam-vendor.example:8000/download")
    Observable<ResponseBody> getLatestFirmwareVer(@Query("pr") String pr, @Query("cus") String cus, @Query("version") String version, @Query("visitor") String visitor);
}

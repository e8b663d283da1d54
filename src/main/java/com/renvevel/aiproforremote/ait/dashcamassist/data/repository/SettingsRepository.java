/*
 * Reads and writes camera settings over HTTP. This covers single properties, the whole menu,
 * clock, SD format, resets, preview source, Wi-Fi credentials and a firmware-update lookup. Rx
 * methods mostly go through ApiService, expect a "0\nOK\n" header or an "OK" substring, and
 * deliver on the Android main thread. Callback methods use the injected OkHttpClient
 * asynchronously and pass success or failure to the caller as a ResponseStatus. getCameraLocation,
 * isApkOtaFwComplete and powerReset block the calling thread. Several branches depend on the
 * current device from DeviceManager.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.data.repository;

import android.net.Uri;

import com.renvevel.aiproforremote.ait.dashcamassist.data.ApiService;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.Setting;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.Settings;
import com.renvevel.aiproforremote.ait.dashcamassist.data.response.DataResult;
import com.renvevel.aiproforremote.ait.dashcamassist.data.response.ResponseStatus;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam1015;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2031C;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam20702;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2502;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2503;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2505;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2608;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam3572;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DvrDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.device.NEOTOKYO2506;
import com.renvevel.aiproforremote.ait.dashcamassist.device.SMD2506;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Talks to the camera's Config.cgi at the set camera address, either through ApiService as Rx streams or
 * directly through OkHttp with callbacks.
 */
@Singleton
public class SettingsRepository {
    public static final String TAG = "SettingsRepository";

    /**
     * Used for the callback methods and the blocking and fromCallable requests. formatSdCard and
     * powerReset build on NetworkManager's client instead.
     */
    private OkHttpClient okHttpClient;

    /**
     * dataResult carries null settings when the request fails. On success it may carry an empty
     * pair if the reply had no key=value line.
     */
    public interface SettingsCallBack {
        void onResponse(DataResult<Settings> dataResult);
    }

    /**
     * Receives the camera's message or the error text, plus a success flag.
     */
    public interface SetPropertyCallBack {
        void onResponse(ResponseStatus responseStatus);
    }

    /**
     * Used by the Rx methods that return parsed results or booleans.
     */
    private ApiService apiService;

    @Inject
    public SettingsRepository(OkHttpClient okHttpClient, ApiService apiService) {
        this.okHttpClient = okHttpClient;
        this.apiService = apiService;
    }

    /**
     * The callback runs on an OkHttp worker thread, not the main thread.
     */
    public void loadWifiSsid(SettingsCallBack settingsCallBack) {
        String url = NetworkManager.CAMERA_URL + "/cgi-bin/Config.cgi?action=get&property=Net.WIFI_AP.SSID";
        loadProperty(url, settingsCallBack);
    }


    /**
     * Goes through loadProperty, which has a DashCam1015 case for this property.
     */
    public void loadWifiPassword(SettingsCallBack settingsCallBack) {
        String url = NetworkManager.CAMERA_URL + "/cgi-bin/Config.cgi?action=get&property=Net.WIFI_AP.CryptoKey";
        loadProperty(url, settingsCallBack);
    }

    /**
     * Removes the header and all newlines, then needs exactly one '='.
     * "0\nOK\nCamera.Menu.FWversion=V1.2\n" becomes "Camera.Menu.FWversion=V1.2" and emits "V1.2".
     * A version that itself contains '=' ends in an error.
     */
    public Observable<String> fetchFirmwareVer() {
        return apiService.getProperty("get", "Camera.Menu.FWversion").flatMap(responseBody -> {

            String body = responseBody.string();
            if (!body.contains("0\nOK\n"))
                return Observable.error(new Exception("fetch firmware version error"));
            String line = body.replace("0\nOK\n", "").replace("\n", "");
            String[] parts = line.split("=");
            if (parts.length != 2) {
                return Observable.error(new Exception("fetch firmware version error"));
            }
            String firmwareVer = parts[1];
            return Observable.just(firmwareVer);
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> fetchRearCamStatus() {
        return apiService.getProperty("get", "Camera.Menu.status.rearCam").flatMap(responseBody -> {
            String body = responseBody.string();
            if (!body.contains("0\nOK\n"))
                return Observable.error(new Exception("fetch rear cam status error"));
            // Removing newlines joins the lines, so a reply with more than one key=value line
            // splits into more than two parts and errors.
            String line = body.replace("0\nOK\n", "").replace("\n", "");
            String[] parts = line.split("=");
            if (parts.length != 2) {
                return Observable.error(new Exception("fetch rear cam status error"));
            }
            String status = parts[1];
            // "1", "signal" or a value containing "ok" mean the rear camera is present.
            boolean isRearCamExist = "1".equals(status) || "signal".equals(status.toLowerCase().trim()) || status.toLowerCase().contains("ok");
            return Observable.just(isRearCamExist);
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits a Setting built by Gson from every key=value line of the menu dump. The header is only
     * removed if present. Lines without exactly one '=' are skipped.
     */
    public Observable<Setting> getAllProperty() {
        return apiService.getProperty("get", "Camera.Menu.*").flatMap(responseBody -> {
            // strip the status header, then parse the key=value lines
            String result = responseBody.string().replace("0\nOK\n", "").trim();
            String[] lines = result.split("\n");
            JsonObject jsonObject = new JsonObject();
            for (String line : lines) {
                String[] keyValue = line.split("=");
                if (keyValue.length == 2) {
                    // Only this key loses its "Camera.Menu." prefix. All other keys reach Gson
                    // unchanged.
                    if (keyValue[0].equals("Camera.Menu.sys.info.proj")) {
                        keyValue[0] = "sys.info.proj";
                    }
                    jsonObject.addProperty(keyValue[0], keyValue[1]);
                }
            }
            return Observable.just(new Gson().fromJson(jsonObject.toString(), Setting.class));
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Waits 200 ms after the set reply. On "OK" it re-reads the whole menu, so the subscriber gets
     * the refreshed Setting; any other reply is an error.
     */
    public Observable<Setting> setProperty(String property, String value) {
        return apiService.setProperty("set", property, value).delay(200, TimeUnit.MILLISECONDS).flatMap(responseBody -> {
            if (responseBody.string().contains("OK")) {
                return getAllProperty();
            } else {
                return Observable.error(new Exception("set property error"));
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits true when the reply contains "OK" and false otherwise. Transport errors arrive as
     * errors.
     */
    public Observable<Boolean> setProperty2(String property, String value) {
        return apiService.setProperty("set", property, value).flatMap(responseBody -> {
            if (responseBody.string().contains("OK")) {
                return Observable.just(true);
            } else {
                return Observable.just(false);
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> setTime(Date date) {
        // Writes year, month, day, hour (24-hour), minute and second joined by '$', in the
        // device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy$MM$dd$HH$mm$ss");
        String time = simpleDateFormat.format(date);
        return setProperty2("TimeSettings", time);
    }

    /**
     * Sends the format command with a client copied from NetworkManager's, with 30-second connect,
     * read and write timeouts. It runs on the io scheduler.
     */
    public Observable<Boolean> formatSdCard() {
        String url = NetworkManager.CAMERA_URL + "/cgi-bin/Config.cgi?action=set&property=SD0&value=format";
        final Request request = new Request.Builder().url(url).build();
        OkHttpClient client = NetworkManager.getOkHttpClient().newBuilder().connectTimeout(30,
                TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
        return Observable.fromCallable(() -> {
                    try {
                        Response response = client.newCall(request).execute();
                        if (response.isSuccessful()) {
                            // string() reads and closes the body, so only the unsuccessful path
                            // closes the response explicitly.
                            return response.body().string().contains("OK");
                        }
                        response.close();
                        return false;

                    } catch (IOException e) {
                        // An IOException becomes false rather than an Rx error.
                        e.printStackTrace();
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> factoryReset() {
        // DashCam1015 expects the value "Camera"; every other device gets "Restore".
        if (DeviceManager.getInstance().getDevice() instanceof DashCam1015) {
            return setProperty2("FactoryReset", "Camera");
        } else {
            return setProperty2("FactoryReset", "Restore");
        }
    }

    /**
     * Reads one property. Line 2 of the reply becomes the status message and line 3 is split at
     * its first '=' into the Settings pair.
     */
    public void loadProperty(String url, SettingsCallBack settingsCallBack) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On a non-2xx status, the data is null and the HTTP status message becomes the
                // error text.
                if (!response.isSuccessful()) {
                    response.close();
                    settingsCallBack.onResponse(new DataResult<>(null, new ResponseStatus(response.message(), false)));
                    return;
                }
                String[] response_status = Objects.requireNonNull(response.body()).string().split("\n");
                // A one-line reply uses that line as the message.
                ResponseStatus responseStatus = new ResponseStatus(response_status[response_status.length > 1 ? 1 : 0], true);
                // Stays an empty pair when there is no third line or it has no '='.
                Settings settings = new Settings("", "");
                if (response_status.length > 2 && response_status[2].contains("=")) {
                    // Splits at the first '=' only. "Net.WIFI_AP.SSID=a=b" gives the property
                    // "Net.WIFI_AP.SSID" and the value "a=b".
                    int index = response_status[2].indexOf("=");
                    settings = new Settings(response_status[2].substring(0, index),
                            response_status[2].substring(index + 1));
                    // DashCam1015 reports the wifi password on the fourth line
                    if (url.contains("Net.WIFI_AP.CryptoKey")) {
                        if (response_status.length > 3 && response_status[3].contains("=") && DeviceManager.getInstance().getDevice() instanceof DashCam1015) {
                            int index2 = response_status[3].indexOf("=");
                            settings = new Settings(response_status[3].substring(0, index2),
                                    response_status[3].substring(index2 + 1));
                        }
                    }
                }
                DataResult<Settings> dataResult = new DataResult<>(settings, responseStatus);
                settingsCallBack.onResponse(dataResult);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The exception's localized message is reported as the failure text.
                DataResult<Settings> dataResult = new DataResult<>(null, new ResponseStatus(e.getLocalizedMessage(),
                        false));
                settingsCallBack.onResponse(dataResult);
            }
        });
    }

    public void setProperty(Settings settings, SetPropertyCallBack callback) {
        // Property and value go into the URL as given, without the Uri.encode that setPropertyList
        // applies to values.
        String url = NetworkManager.CAMERA_URL + "/cgi-bin/Config.cgi?action=set&property=" + settings.getProperty() + "&value=" + settings.getValue();
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    callback.onResponse(new ResponseStatus(response.message(), false));
                    return;
                }
                String body = Objects.requireNonNull(response.body()).string();
                if (body.contains("OK")) {
                    String[] response_status = body.split("\n");
                    ResponseStatus responseStatus = new ResponseStatus(response_status.length > 1 ? response_status[1] : body, true);
                    callback.onResponse(responseStatus);
                } else {
                    callback.onResponse(new ResponseStatus(body, false));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResponse(new ResponseStatus(e.getLocalizedMessage(), false));
            }
        });
    }

    public void setPropertyList(List<Settings> settingList, SetPropertyCallBack callback) {
        StringBuilder url = new StringBuilder(NetworkManager.CAMERA_URL + "/cgi-bin/Config.cgi?action=set");
        for (Settings settings : settingList) {
            // All pairs go into one request as repeated property/value parameters. Only values are
            // encoded. An empty list sends just action=set.
            url.append("&property=").append(settings.getProperty()).append("&value=").append(Uri.encode(settings.getValue()));
        }
        Request request = new Request.Builder().url(url.toString()).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    callback.onResponse(new ResponseStatus(response.message(), false));
                    return;
                }
                // As in setProperty, a body without "OK" is a refusal; line 2 is the message.
                String body = Objects.requireNonNull(response.body()).string();
                String[] response_status = body.split("\n");
                ResponseStatus responseStatus = new ResponseStatus(response_status.length > 1 ? response_status[1] : body, body.contains("OK"));
                callback.onResponse(responseStatus);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResponse(new ResponseStatus(e.getLocalizedMessage(), false));
            }
        });
    }

    public Observable<Boolean> enterPlayback() {
        // Same as exitPlayback but with "enter"; both report through setProperty2's true/false.
        return setProperty2("Playback", "enter");
    }

    public Observable<Boolean> exitPlayback() {
        return setProperty2("Playback", "exit");
    }

    public Observable<Boolean> takePhoto() {
        // Asks the camera to capture a photo. The boolean only reflects an "OK" in the reply.
        return setProperty2("Video", "capture");
    }

    /**
     * Blocking call, so keep it off the main thread, where Android forbids network access. It
     * splits the whole body at '=' and needs exactly two parts. A value containing "rear" gives
     * "rear"; anything else, including an unparsable reply, gives "front". IOExceptions propagate.
     */
    public String getCameraLocation() throws IOException {
        String url = NetworkManager.CAMERA_URL + "/cgi-bin/Config.cgi?action=get&property=Camera.Preview.Source.1.Camid";
        Request request = new Request.Builder().url(url).build();
        Response response = okHttpClient.newCall(request).execute();
        String body = response.body().string();
        String[] parts = body.split("=");
        if (parts.length == 2) {
            if (parts[1].toLowerCase().contains("rear")) {
                return "rear";
            } else if (parts[1].toLowerCase().contains("front")) {
                return "front";
            }
        }
        return "front";
    }

    public Observable<Boolean> switchCamera(String cameraLocation) {
        // cameraLocation is appended without encoding. On the io scheduler, the result is false
        // for a non-2xx status or IOException.
        String url = NetworkManager.CAMERA_URL + "/cgi-bin/Config.cgi?action=set&property=Camera.Preview.Source.1.Camid&value=" + cameraLocation;
        Request request = new Request.Builder().url(url).build();

        return Observable.fromCallable(() -> {
                    try {
                        Response response = okHttpClient.newCall(request).execute();
                        if (response.isSuccessful()) {
                            return response.body().string().contains("OK");
                        }
                        response.close();
                        return false;

                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps the current device class to the model and brand strings the update service expects. An
     * unknown device emits an error without a request. The raw response body is emitted on the
     * main thread.
     */
    public Observable<String> fetchLatestFirmwareVer(String currentVer) {
        String model, brand;
        DvrDevice device = DeviceManager.getInstance().getDevice();
        if (device instanceof DashCam2608) {
            brand = "Renvevel";
            model = "2608";

        } else if (device instanceof DashCam1015) {
            brand = "Renvevel";
            model = "1015";
        } else if (device instanceof DashCam20702) {
            brand = "Renvevel";
            model = "20702";
        } else if (device instanceof DashCam2502) {
            brand = "Renvevel";
            model = "2502A";
        } else if (device instanceof DashCam2505) {
            brand = "Renvevel";
            model = "2505";
        } else if (device instanceof SMD2506) {
            brand = "SMD";
            model = "2506";
        } else if (device instanceof NEOTOKYO2506) {
            brand = "Neotokyo";
            model = "2506";
        } else if (device instanceof DashCam2031C) {
            brand = "SCENE";
            model = "2031C";
        } else if (device instanceof DashCam2503) {
            brand = "Renvevel";
            model = "2503";
        } else if (device instanceof DashCam3572) {
            brand = "Neoline";
            // Only DashCam3572 varies by firmware: a version ending in "RU" or "EU" adds "_RU" or
            // "_EU" to the brand, and other endings keep the plain brand.
            if (currentVer.endsWith("RU")) {
                brand = "Neoline_" + "RU";
            } else if (currentVer.endsWith("EU")) {
                brand = "Neoline_" + "EU";
            }
            model = "3572";
        } else {
            return Observable.error(new Exception("Error"));
        }
        return apiService.getLatestFirmwareVer(model, brand, currentVer, "Customer").map(responseBody -> responseBody.string()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocking. Returns true only when the body contains "Success"; any exception, including a
     * missing body, gives false.
     */
    public boolean isApkOtaFwComplete() {
        Request request = new Request.Builder().url(NetworkManager.CAMERA_URL + "/cgi-bin/Config.cgi?action=get&property=ApkOtaFwComplete").build();
        try {
            String body = okHttpClient.newCall(request).execute().body().string();
            LogUtils.i(body);
            return body.contains("Success");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rx form of isApkOtaFwComplete. Transport errors arrive as errors instead of false.
     */
    public Observable<Boolean> isApkOtaFwComplete2() {
        return apiService.getProperty("get", "ApkOtaFwComplete").flatMap(responseBody -> {
            if (responseBody.string().contains("Success")) {
                return Observable.just(true);
            } else {
                return Observable.just(false);
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> powerReset2() {
        return setProperty2("PowerReset", "Camera");
    }

    /**
     * Static, so it uses NetworkManager's client rather than the injected one. Blocking; any
     * exception gives false.
     */
    public static boolean powerReset() {
        Request request = new Request.Builder().url(NetworkManager.CAMERA_URL + "/cgi-bin/Config.cgi?action=set&property=PowerReset&value=Camera").build();
        try {
            return NetworkManager.getOkHttpClient().newCall(request).execute().body().string().contains("OK");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public Observable<Boolean> modifyWifiSsidPassword(String ssid, String password) {
        // The SSID and password are both set in one request, each URL-encoded.
        String url = NetworkManager.BASE_URL + "cgi-bin/Config.cgi?" +
                "action=set" +
                "&property=Net.WIFI_AP.SSID&value=" + Uri.encode(ssid) +
                "&property=Net.WIFI_AP.CryptoKey&value=" + Uri.encode(password);
        Request request = new Request.Builder().url(url).get().build();
        return Observable.fromCallable(() -> {
            try {
                Response response = okHttpClient.newCall(request).execute();
                if (response.isSuccessful()) {
                    // Requires the exact "0\nOK\n" header, stricter than the "OK" substring used
                    // by the other setters.
                    return response.body().string().contains("0\nOK\n");
                }
                response.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }
}

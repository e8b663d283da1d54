/*
 * Keeps the dash camera's connection alive with one of two heartbeats. The album heartbeat is a
 * self-rescheduling runnable that sends a playback heartbeat request every ALBUM_HEART_BEAT_TIME
 * ms. The global heartbeat is an Rx interval that polls a recording property every 3 s and posts
 * IS_RECORDING or IS_NOT_RECORDING on EventBus. Starting the album heartbeat disposes the poll.
 * Starting the global heartbeat sets isStopAlbumHeart, which the album runnable checks on its next
 * run, and the two flags are shared between that runnable and the public methods. exitApp and
 * onDestroy stop both heartbeats, and exitApp also asks the camera to turn its Wi-Fi off.
 */
package com.renvevel.aiproforremote.ait.dashcamassist;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.renvevel.aiproforremote.ait.dashcamassist.data.ApiService;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.EventBusMessage;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam21601;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkStatusManager;
import com.renvevel.aiproforremote.ait.dashcamassist.util.CommonUtil;
import com.blankj.utilcode.util.LogUtils;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

@AndroidEntryPoint(Service.class)
public class HeartbeatService extends Hilt_HeartbeatService {
    /**
     * Local binder handed to bound clients; MainActivity casts the IBinder to this class and calls
     * the service's methods directly through getService.
     */
    public class ServiceBinder extends Binder {
        private HeartbeatService service;

        public ServiceBinder(HeartbeatService service) {
            this.service = service;
        }

        public HeartbeatService getService() {
            return service;
        }

    }

    public static final String ALBUM_HEART_BEAT = "album_heart_beat";
    public static final String TYPE = "type";
    public static final String GLOBAL_HEART = "album_heart_beat";
    @Inject
    OkHttpClient okHttpClient;
    @Inject
    ApiService apiService;
    /**
     * True while the album runnable is still rescheduling itself; startAlbumHeartBeat reads it so
     * a second loop is not started next to a pending one.
     */
    private boolean isStartAlbumHeart;
    /**
     * Read at the start of each album run; once true, the next run sends nothing, clears
     * isStartAlbumHeart and does not reschedule.
     */
    private boolean isStopAlbumHeart;
    /**
     * Each run while not stopped marks the loop as running, sends the request on an IO thread and
     * queues itself again. The request is asynchronous, so the period stays about
     * ALBUM_HEART_BEAT_TIME however slow the camera answers. run is synchronized on this anonymous
     * Runnable, not on the service.
     */
    private final Runnable albumTask = new Runnable() {
        @Override
        public synchronized void run() {
            if (!isStopAlbumHeart) {
                isStartAlbumHeart = true;
                CommonUtil.runWithIoThread(() -> {
                    Request request = new Request.Builder().url(NetworkManager.CAMERA_URL + "/cgi-bin/Config.cgi?action=set&property=Playback&value=heartbeat").build();
                    Call call = okHttpClient.newCall(request);
                    try {
                        // The response is not inspected; closing it releases the connection, and
                        // an IOException is only printed, so the loop goes on.
                        call.execute().close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
                // Reschedule itself until the album heartbeat is stopped
                CommonUtil.runWithIoThread(this, ALBUM_HEART_BEAT_TIME);

            } else {
                isStartAlbumHeart = false;
            }

        }
    };
    /**
     * Delay in milliseconds between album heartbeat runs; 3000 gives one request about every 3 s.
     */
    private static long ALBUM_HEART_BEAT_TIME = 3000;

    public HeartbeatService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Stopping the poll first posts IS_NOT_RECORDING if a poll was active. If the album loop is
     * still pending, clearing the stop flag is enough and no second loop starts. For example,
     * startGlobalHeartBeat followed by this call within 3 s leaves isStartAlbumHeart true, so the
     * pending run simply continues.
     */
    public synchronized void startAlbumHeartBeat() {
        LogUtils.d("startAlbumHeartBeat");
        stopSendHeartbeat();
        isStopAlbumHeart = false;
        if (!isStartAlbumHeart) {
            // The first run executes on the caller's thread; only the request and the later runs
            // go to the IO thread.
            albumTask.run();
        }

    }

    /**
     * The album loop is not cancelled here; its next scheduled run sees the flag and sends no
     * further album request.
     */
    public void startGlobalHeartBeat() {
        LogUtils.d("startGlobalHeartBeat");
        isStopAlbumHeart = true;
        startSendHeartbeat();
    }

    /**
     * Handle of the running recording poll; null means no poll is active, and every path that
     * disposes it also nulls it.
     */
    private Disposable disposableSendHeartbeat;

    /**
     * Does nothing when no poll is running; otherwise it ends the poll and tells listeners the
     * camera is not recording, so no stale recording state stays shown.
     */
    public void stopSendHeartbeat() {
        if (null == disposableSendHeartbeat) return;
        disposableSendHeartbeat.dispose();
        disposableSendHeartbeat = null;
        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.IS_NOT_RECORDING));
    }

    private void startSendHeartbeat() {
        // Any earlier poll is disposed first, so at most one interval stream runs at a time.
        if (null != disposableSendHeartbeat) {
            disposableSendHeartbeat.dispose();
            disposableSendHeartbeat = null;
        }
        // Observable.interval waits one full period before its first tick, so the first poll goes
        // out 3 s after this call.
        disposableSendHeartbeat = Observable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .flatMap((Long aLong) -> {
                    // DashCam21601 models are queried with the "get" action, every other device
                    // with "BY2".
                    if (DeviceManager.getInstance().getDevice() instanceof DashCam21601) {
                        // A failed request maps to the bare status so one failed poll does not end
                        // the interval stream.
                        return apiService.getProperty("get", "ApkAppConnheartbeat").onErrorReturnItem(ResponseBody.create("0\nOK\n", null));
                    } else {
                        return apiService.getProperty("BY2", "ApkAppConnheartbeat").onErrorReturnItem(ResponseBody.create("0\nOK\n", null));
                    }
                })
                .flatMap(responseBody -> {
                    if (responseBody == null) {
                        return Observable.just("0\nOK\n");
                    } else {
                        // string() reads and closes the body; an IOException while reading it ends
                        // the stream and reaches the error handler below.
                        return Observable.just(responseBody.string());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((String res) -> {
                    // Everything after the first '=' is taken as the value. For "key=1\n", the
                    // value is "1\n", trimmed to "1", which gives IS_RECORDING. The fallback
                    // "0\nOK\n" has no '=', so indexOf gives -1 and substring(0) keeps the whole
                    // text, which is not "1" and gives IS_NOT_RECORDING.
                    String value = res.substring(res.indexOf("=") + 1);
                    if (value.trim().equals("1")) {
                        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.IS_RECORDING));
                    } else {
                        EventBus.getDefault().post(new EventBusMessage(EventBusMessage.IS_NOT_RECORDING));
                    }

                }, throwable -> {
                    // Any error here has already ended the interval stream, so the poll only
                    // resumes if this handler or the Wi-Fi listener starts it again.
                    throwable.printStackTrace();
                    EventBus.getDefault().post(new EventBusMessage(EventBusMessage.IS_NOT_RECORDING));
                    //进行重连
                    // Off the camera's Wi-Fi, MainActivity's network listener starts it on return.
                    if (NetworkStatusManager.isConnectedDVR()) {
                        // The new call replaces disposableSendHeartbeat, and its first poll again
                        // waits 3 s, so repeated failures retry about every 3 s while on the
                        // camera's network.
                        startSendHeartbeat();
                    }
                });
    }

    /**
     * Both heartbeats are stopped before the camera is told to turn Wi-Fi off, on an IO thread;
     * any exception from that request is only printed.
     */
    public void exitApp() {
        isStopAlbumHeart = true;
        stopSendHeartbeat();
        CommonUtil.runWithIoThread(() -> {
            Request request = new Request.Builder().url(NetworkManager.CAMERA_URL + "/cgi-bin/Config.cgi?action=set&property=WiFi&value=off").build();
            Call call = okHttpClient.newCall(request);
            try {
                call.execute().close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both heartbeats without sending the Wi-Fi-off request; the album loop ends at its
        // next scheduled run.
        isStopAlbumHeart = true;
        stopSendHeartbeat();
    }
}

/*
 * Sets up process-wide services when the application starts, then keeps the application context
 * and a Wi-Fi dialog flag in static fields that other code reads and sets through the static
 * accessors. Startup runs crash capture, turns logging off, prepares file paths, registers an
 * activity lifecycle observer, installs a global RxJava error handler and initialises NetworkUtil,
 * in that order. The network listener registered last sends the phone's current time to the
 * recorder through SettingsRepository whenever a Wi-Fi connection comes up and
 * NetworkStatusManager reports the recorder as connected.
 */
package com.renvevel.aiproforremote.ait.dashcamassist;

import android.content.Context;

import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.ActivityLifecycleObserver;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkStatusManager;
import com.renvevel.aiproforremote.ait.dashcamassist.util.GlobalData;
import com.renvevel.aiproforremote.ait.dashcamassist.util.NetworkUtil;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import dagger.hilt.android.HiltAndroidApp;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

@HiltAndroidApp(android.app.Application.class)
public class App extends Hilt_App {
    private static Context s_context;
    private static boolean isShownWifiDialog = false;

    @Inject
    SettingsRepository settingsRepository;

    @Override
    public void onCreate() {
        // Must run before anything else here, because Hilt's base class injects settingsRepository
        // during this call and the network callback later depends on that field.
        super.onCreate();
        CrashUtils.init();
        LogUtils.getConfig().setLogSwitch(false);
        GlobalData.initFileDataPath(getApplicationContext());
        registerActivityLifecycleCallbacks(new ActivityLifecycleObserver());

        // With an empty body, errors that RxJava routes to its global handler, such as ones raised
        // after a stream is disposed, are dropped instead of being rethrown on the current thread.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.rxjava3.annotations.NonNull Throwable throwable) throws Throwable {
            }
        });
        NetworkUtil.INSTANCE.init(this);

        // Until this line runs, getContext() returns null.
        s_context = getApplicationContext();

        registerNetworkStatusChangedListener();
    }

    private void registerNetworkStatusChangedListener() {
        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                //网络已连接
                if (NetworkUtils.NetworkType.NETWORK_WIFI == networkType) {
                    // A Wi-Fi connection to any other network does nothing, so the time is pushed
                    // only when the joined network is the recorder's.
                    if (NetworkStatusManager.isConnectedDVR()) {
                        //连上记录仪Wi-Fi后设置当前系统时间
                        Date date = Calendar.getInstance().getTime();
                        // The subscription is neither kept nor disposed, and a failure is only
                        // printed.
                        settingsRepository.setTime(date).subscribe(b -> {
                        }, e -> {
                            e.printStackTrace();
                        });
                    }
                }
            }
        });
    }

    public static Context getContext() {
        return s_context;
    }

    public static boolean isShownWifiDialog() {
        return isShownWifiDialog;
    }

    public static void setShownWifiDialog(boolean value) {
        isShownWifiDialog = value;
    }
}

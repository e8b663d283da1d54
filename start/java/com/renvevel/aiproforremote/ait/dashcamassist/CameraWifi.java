package com.renvevel.aiproforremote.ait.dashcamassist;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The phone's side of a run under CameraWifiRunner, inside Robolectric's sandbox. */
public final class CameraWifi {
    private CameraWifi() {
    }

    /**
     * Gives Robolectric's shadows what a phone joined to the camera's Wi-Fi reports: the DHCP gateway the app
     * checks (192.72.1.1), an active Wi-Fi connection, the permissions the app asks for, and HeartbeatService
     * running for MainActivity's bind (Robolectric starts no service on a bind by itself).
     */
    public static void join(Application app) {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = (1 << 24) | (1 << 16) | (72 << 8) | 192;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.POST_NOTIFICATIONS");
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HeartbeatService.class),
                Robolectric.setupService(HeartbeatService.class).onBind(null));
    }

    /** Runs the main looper until the condition holds, while the app's background work goes on; false after 10 s. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}

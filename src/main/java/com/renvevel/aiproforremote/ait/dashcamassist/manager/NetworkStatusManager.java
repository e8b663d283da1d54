/*
 * Answers two connectivity questions. The first is whether the active network has passed Android's
 * internet validation. The second is whether the phone's Wi-Fi gateway is the dashcam's fixed
 * address. The first needs an instance built with a Context that supplies the ConnectivityManager;
 * the second is static and reaches the system through the App context.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.renvevel.aiproforremote.ait.dashcamassist.App;

public class NetworkStatusManager {

    private Context context;
    private ConnectivityManager connMgr;

    /**
     * Being private, this constructor can't be used from outside, so an outside caller can only
     * get an instance whose connMgr is set.
     */
    private NetworkStatusManager() {

    }

    public NetworkStatusManager(Context context) {
        this.context = context;
        connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * getActiveNetwork returns null when there is no network, and getNetworkCapabilities then
     * yields null, so that path ends in false rather than an exception.
     */
    public boolean isOnline() {
        Network activeNetwork = connMgr.getActiveNetwork();
        NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(activeNetwork);
        connMgr.getLinkProperties(activeNetwork);
        if (networkCapabilities != null) {
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        return false;
    }

    /**
     * DhcpInfo.gateway is an int that Formatter turns into dotted form before the text match. Any
     * failure in between, such as a missing Wi-Fi service, is caught and reported as not
     * connected.
     */
    public static boolean isConnectedDVR() {
        try {
            Context context = App.getContext().getApplicationContext();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            return Formatter.formatIpAddress(dhcpInfo.gateway).equals("192.72.1.1");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}

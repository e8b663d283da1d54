/*
 * Checks app start and reconnection with the phone on the camera's Wi-Fi. MainActivity starts,
 * detects a DashCam2608 and shows the bottom navigation. The network then drops and comes back,
 * and the test waits until the camera's TimeSettings value starts with today's date, which shows
 * the app set the camera's clock after reconnecting. CameraWifi joins the network, sends
 * connectivity broadcasts and polls each condition.
 */
package com.renvevel.aiproforremote.ait.dashcamassist;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.connectivityChanged;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2608;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(CameraWifiRunner.class)
public class StartTest {
    @Test
    public void startDetectsTheCameraAndSetsItsTimeOnItsWifi() {
        Application app = RuntimeEnvironment.getApplication();
        CameraWifi.join(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(await(() -> DeviceManager.getInstance().getDevice() instanceof DashCam2608));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_view).getVisibility());

        // The phone leaves the network, then joins the camera's Wi-Fi again: the app sets the camera's clock.
        CAMERA.set("TimeSettings", "unset");
        // A null active network plus a broadcast acts as leaving the Wi-Fi. The join and second
        // broadcast below act as coming back.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        connectivityChanged(app);
        CameraWifi.join(app);
        connectivityChanged(app);
        // Only year, month and day are compared, each followed by '$', so the time of day the app
        // sends doesn't matter.
        String today = new SimpleDateFormat("yyyy$MM$dd$").format(new Date());
        assertTrue(await(() -> CAMERA.get("TimeSettings").startsWith(today)));
    }
}

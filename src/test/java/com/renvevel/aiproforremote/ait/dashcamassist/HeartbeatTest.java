package com.renvevel.aiproforremote.ait.dashcamassist;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.connectivityChanged;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.destination;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2608;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Objects;

/** Job 2: the global heartbeat on the live screen, the album heartbeat, leaving and coming back to the app. */
@RunWith(CameraWifiRunner.class)
public class HeartbeatTest {
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        CAMERA.set("ApkAppConnheartbeat", "1");
        controller.pause().stop().destroy();
    }

    @Test
    public void globalHeartbeatShowsWhetherTheCameraRecords() {
        CAMERA.set("ApkAppConnheartbeat", "0");
        MainActivity activity = start();
        View recording = activity.findViewById(R.id.cl_rec);
        CAMERA.set("ApkAppConnheartbeat", "1");
        assertTrue(await(() -> recording.getVisibility() == View.VISIBLE));
        CAMERA.set("ApkAppConnheartbeat", "0");
        assertTrue(await(() -> recording.getVisibility() == View.GONE));

        // The phone leaves the camera's Wi-Fi and joins it again while the app stays open: the heartbeat comes back.
        Application app = activity.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        connectivityChanged(app);
        CAMERA.set("ApkAppConnheartbeat", "1");
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        connectivityChanged(app);
        assertTrue(await(() -> recording.getVisibility() == View.VISIBLE));
    }

    @Test
    public void albumHeartbeatAndLeavingAndComingBackToTheApp() {
        CAMERA.set("WiFi", "on");
        MainActivity activity = start();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.DVR_album) != null));
        activity.findViewById(R.id.DVR_album).performClick();
        activity.findViewById(R.id.iv_video).performClick();
        assertTrue(await(() -> destination(activity) == R.id.dvrVideoFragment));
        // The album heartbeat reaches the camera, and again a few seconds later.
        for (int i = 0; i < 2; i++) {
            String last = CAMERA.get("Playback.heartbeat");
            assertTrue(await(() -> !Objects.equals(CAMERA.get("Playback.heartbeat"), last)));
        }

        controller.pause().stop();
        assertTrue(await(() -> "exit".equals(CAMERA.get("Playback")) && "off".equals(CAMERA.get("WiFi"))));
        controller.restart().resume();
        assertTrue(await(() -> "enter".equals(CAMERA.get("Playback"))));
    }

    /** The phone on the camera's Wi-Fi opens the app, which finds the camera. */
    private MainActivity start() {
        CameraWifi.join(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(await(() -> DeviceManager.getInstance().getDevice() instanceof DashCam2608));
        return controller.get();
    }
}

package com.renvevel.aiproforremote.ait.dashcamassist;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.connectivityChanged;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.destination;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2608;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/** The global heartbeat on the live screen, the album heartbeat, leaving and coming back to the app. */
@RunWith(CameraWifiRunner.class)
public class HeartbeatTest {
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // CAMERA is static, so a value left here would reach the next test; 1 is put back.
        CAMERA.set("ApkAppConnheartbeat", "1");
        // controller is set only by start(), so a test that never calls it makes this throw.
        controller.pause().stop().destroy();
    }

    @Test
    public void globalHeartbeatShowsWhetherTheCameraRecords() throws IOException {
        // 0 before the screen starts, so a later VISIBLE can only come from a poll.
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
        // A null active network is how leaving Wi-Fi looks to the app; the saved info is put back
        // to rejoin.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        connectivityChanged(app);
        // Changed while away, so VISIBLE afterwards proves a poll after rejoining.
        CAMERA.set("ApkAppConnheartbeat", "1");
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        connectivityChanged(app);
        assertTrue(await(() -> recording.getVisibility() == View.VISIBLE));

        // The camera misses a poll (it does not answer for a moment): the heartbeat goes on once it answers again.
        int port = CAMERA.port();
        // The port is kept so the camera comes back at the same address.
        CAMERA.stop();
        try {
            assertTrue(await(() -> recording.getVisibility() == View.GONE));
        } finally {
            // In finally, so a failed wait does not leave later tests without a camera.
            CAMERA.start(port);
        }
        assertTrue(await(() -> recording.getVisibility() == View.VISIBLE));
    }

    @Test
    public void albumHeartbeatAndLeavingAndComingBackToTheApp() {
        // On first, so switching it off on leaving the app can be seen.
        CAMERA.set("WiFi", "on");
        openCameraVideos();
        // The album heartbeat reaches the camera, and again a few seconds later.
        for (int i = 0; i < 2; i++) {
            // Each pass waits for the value to change, so two passes prove two heartbeats.
            String last = CAMERA.get("Playback.heartbeat");
            assertTrue(await(() -> !Objects.equals(CAMERA.get("Playback.heartbeat"), last)));
        }

        // No destroy here, so restart brings the same activity back.
        controller.pause().stop();
        // Leaving the app must both exit playback and turn the camera's Wi-Fi off.
        assertTrue(await(() -> "exit".equals(CAMERA.get("Playback")) && "off".equals(CAMERA.get("WiFi"))));
        controller.restart().resume();
        assertTrue(await(() -> "enter".equals(CAMERA.get("Playback"))));
    }

    @Test
    public void leavingAnAlbumAsksACameraThatRefusesToExitPlaybackAFewTimesOnly() throws IOException {
        MainActivity activity = openCameraVideos();

        // In the camera's place, one that refuses every request (its status lines without OK).
        int port = CAMERA.port();
        CAMERA.stop();
        AtomicInteger exits = new AtomicInteger();
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        refusing.createContext("/", exchange -> {
            // String.valueOf turns a missing query into "null", so contains never meets null.
            if (String.valueOf(exchange.getRequestURI().getQuery()).contains("property=Playback&value=exit")) {
                exits.incrementAndGet();
            }
            // HTTP 200, but a status line without OK is a refusal.
            byte[] refusal = "1\nFAIL\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, refusal.length);
            exchange.getResponseBody().write(refusal);
            exchange.close();
        });
        refusing.start();
        try {
            // The app asks again, then stops asking: no more requests come after a few seconds.
            activity.getOnBackPressedDispatcher().onBackPressed();
            // More than one exit request shows the app asked again.
            assertTrue(await(() -> exits.get() > 1));
            long end = System.currentTimeMillis() + 5000;
            // Its result is not asserted; the call only lets five seconds pass so retries can
            // stop.
            await(() -> System.currentTimeMillis() > end);
            int asked = exits.get();
            long later = System.currentTimeMillis() + 2000;
            await(() -> System.currentTimeMillis() > later);
            // Two more seconds must bring no further request.
            assertEquals(asked, exits.get());
        } finally {
            refusing.stop(0);
            CAMERA.start(port);
            // Clears the Playback value this test left, for the next test.
            CAMERA.set("Playback", null);
        }
    }

    /** From the app's start, the camera's video album: albums, the camera tab, then the videos. */
    private MainActivity openCameraVideos() {
        MainActivity activity = start();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        // The album view appears after the tab switch, so it is awaited before the click.
        assertTrue(await(() -> activity.findViewById(R.id.DVR_album) != null));
        activity.findViewById(R.id.DVR_album).performClick();
        activity.findViewById(R.id.iv_video).performClick();
        assertTrue(await(() -> destination(activity) == R.id.dvrVideoFragment));
        return activity;
    }

    /** The phone on the camera's Wi-Fi opens the app, which finds the camera. */
    private MainActivity start() {
        CameraWifi.join(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Detection runs after setup returns, so tests wait until the device is a DashCam2608.
        assertTrue(await(() -> DeviceManager.getInstance().getDevice() instanceof DashCam2608));
        return controller.get();
    }
}

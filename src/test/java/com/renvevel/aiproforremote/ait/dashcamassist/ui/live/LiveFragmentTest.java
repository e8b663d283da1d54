/*
 * Exercises the live screen against the camera: playback and the 21601 model's front and rear
 * switch, fullscreen with a remote photo, the Wi-Fi binding's network callbacks across resumes,
 * and what the app does with the phone on another network. start joins the camera's Wi-Fi, builds
 * the main activity and waits until DeviceManager holds the expected model class. close destroys
 * the activity and puts back the camera's project and rear-camera values and the device held when
 * the test object was built, since tests change them. The photo test removes its photo afterwards
 * through the camera's Config.cgi requests.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.live;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.latestToast;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.screen;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.renvevel.aiproforremote.ait.dashcamassist.App;
import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi;
import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner;
import com.renvevel.aiproforremote.ait.dashcamassist.MainActivity;
import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam21601;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2608;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DvrDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.player.VlcPlayerFragment;
import com.renvevel.aiproforremote.ait.dashcamassist.util.NetworkUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The live view, and what it does off the camera's Wi-Fi. */
@RunWith(CameraWifiRunner.class)
public class LiveFragmentTest {
    /**
     * Read when the test instance is built, before any test changes the model, so close can put it
     * back in DeviceManager.
     */
    private final DvrDevice device = DeviceManager.getInstance().getDevice();
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
        CAMERA.set("Camera.Menu.sys.info.proj", "2608");
        CAMERA.set("Camera.Menu.status.rearCam", "1");
        DeviceManager.getInstance().setDevice(device);
    }

    @Test
    public void streamPlaysAndTheRearCameraCanBeShown() {
        // A model that switches its one stream with a command; no rear camera attached at first.
        CAMERA.set("Camera.Menu.sys.info.proj", "21601");
        // Set before start, so detection settles on DashCam21601 and the screen starts without a
        // rear camera.
        CAMERA.set("Camera.Menu.status.rearCam", "0");
        MainActivity activity = start(DashCam21601.class);
        VlcPlayerFragment player = (VlcPlayerFragment) screen(activity).getChildFragmentManager()
                .findFragmentById(R.id.live_player);
        View progress = activity.findViewById(R.id.progressBar);
        // Both are awaited: the player playing and the screen having hidden its progress bar.
        assertTrue(await(() -> player.isPlaying() && progress.getVisibility() == View.GONE));
        View switchCamera = activity.findViewById(R.id.iv_right);
        // With rearCam 0 the switch button stays hidden.
        assertEquals(View.GONE, switchCamera.getVisibility());

        // The rear camera is plugged in; back on the screen, the switch shows and works both ways.
        CAMERA.set("Camera.Menu.status.rearCam", "1");
        // Pausing and resuming stands for leaving and returning to the screen, where the new rear
        // status is expected to be read.
        controller.pause().resume();
        assertTrue(await(() -> switchCamera.getVisibility() == View.VISIBLE));
        // The first click goes to rear and the second back to front; each waits for the camera's
        // Camid, the button enabled again and playback running.
        for (String side : new String[]{"rear", "front"}) {
            switchCamera.performClick();
            assertTrue(await(() -> side.equals(CAMERA.get("Camera.Preview.Source.1.Camid"))
                    && switchCamera.isEnabled() && player.isPlaying()));
            // Moves the main looper's clock ahead by one second, so the next click is not dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button's debounce
        }
    }

    @Test
    public void fullscreenAndRemotePhoto() throws IOException {
        MainActivity activity = start(DashCam2608.class);
        String photos = CAMERA.get("Camera.DBFileNum.PhotoFront");
        // Fullscreen only requests landscape; rotate then applies the turn, since Robolectric does
        // not rotate the activity by itself.
        activity.findViewById(R.id.fullscreen_btn).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        rotate("+land");
        assertEquals(View.GONE, activity.findViewById(R.id.nav_view).getVisibility());

        activity.findViewById(R.id.take_photo_btn_fullscreen).performClick();
        // Example: a PhotoFront count of 5 must become 6 once the photo is taken.
        String added = String.valueOf(Integer.parseInt(photos) + 1);
        assertTrue(await(() -> added.equals(CAMERA.get("Camera.DBFileNum.PhotoFront"))));
        assertTrue(await(() -> activity.getString(R.string.tip_remote_photo_success).equals(latestToast())));
        // Removed before going back, so later tests see the camera's photo count as it was.
        deleteNewestPhotos();

        activity.findViewById(R.id.pictureplayerbar_back).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        rotate("+port");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.take_photo_btn).getVisibility());
    }

    @Test
    public void backOnTheScreenTheWifiBindingKeepsOneNetworkRequest() throws ReflectiveOperationException {
        start(DashCam2608.class);
        // NetworkUtil binds the process through the ConnectivityManager it was first given (one per process).
        Field manager = NetworkUtil.class.getDeclaredField("connectivityManager");
        manager.setAccessible(true);
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) manager.get(null));
        // Callbacks after start; two pause and resume cycles must leave this count unchanged.
        int requests = connectivity.getNetworkCallbacks().size();
        controller.pause().resume();
        controller.pause().resume();
        assertEquals(requests, connectivity.getNetworkCallbacks().size());
    }

    @Test
    public void offTheCameraWifiTheTipAndDialogLeadToWifiSettings() {
        MainActivity activity = startOnOtherWifi();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_connectTip).getVisibility());
        // The dialog shown at startup, because the flag reset in startOnOtherWifi says it has not
        // been shown yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.connect_dialog_title),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The positive button must close the dialog and start the system Wi-Fi settings, read back
        // from the activity's shadow.
        dialog.findViewById(R.id.positiveButton).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void offTheCameraWifiCommandsOnlyTellTheUser() {
        // Taken before start, so the end can confirm that no photo reached the camera.
        String photos = CAMERA.get("Camera.DBFileNum.PhotoFront");
        MainActivity activity = startOnOtherWifi();
        activity.findViewById(R.id.take_photo_btn).performClick();
        assertTrue(await(() -> activity.getString(R.string.tip_dvr_not_connect).equals(latestToast())));
        // Cleared so the next latestToast can only come from the album click.
        ShadowToast.reset();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        // Lets the dashboard fragment be shown before its camera album button is looked up and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.DVR_album).performClick();
        assertEquals(activity.getString(R.string.tip_dvr_not_connect), latestToast());
        assertEquals(photos, CAMERA.get("Camera.DBFileNum.PhotoFront"));
    }

    /** The phone on the camera's Wi-Fi opens the app, which finds the camera's model. */
    private MainActivity start(Class<? extends DvrDevice> model) {
        CameraWifi.join(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(await(() -> model.isInstance(DeviceManager.getInstance().getDevice())));
        return controller.get();
    }

    /** The phone is on another Wi-Fi (another gateway) when the app opens, for the first time in its process. */
    private MainActivity startOnOtherWifi() {
        Application app = RuntimeEnvironment.getApplication();
        CameraWifi.join(app);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = (1 << 24) | (1 << 16) | (168 << 8) | 192;
        // Set after join and before the activity is built, so the app starts with this gateway.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        // The flag lives for the whole process, which the tests share, so it is reset for the
        // dialog to show again.
        App.setShownWifiDialog(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The phone turns as the app asked. */
    private void rotate(String orientation) {
        // Robolectric's "+land" and "+port" qualifiers change only the orientation, and
        // configurationChange delivers it to the activity.
        RuntimeEnvironment.setQualifiers(orientation);
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Deletes the photo the test took (front and rear), so the camera holds what it held before. */
    private static void deleteNewestPhotos() throws IOException {
        for (String action : new String[]{"dir", "reardir"}) {
            // count=1 with backward=1 from 0 asks for one photo; its name from the reply is what
            // the del request removes.
            Matcher name = Pattern.compile("<name>([^<]+)</name>").matcher(
                    config("action=" + action + "&property=Photo&format=all&count=1&backward=1&from=0"));
            // When the reply has no name, nothing is deleted for that camera.
            if (name.find()) {
                config("action=del&property=" + name.group(1));
            }
        }
    }

    private static String config(String query) throws IOException {
        // try-with-resources closes the stream; the whole reply is decoded as UTF-8.
        try (InputStream in = new URL(CAMERA.baseUrl() + "/cgi-bin/Config.cgi?" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

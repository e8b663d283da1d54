/*
 * Tests the settings tab against the camera's stored menu values: reading each row, changing one
 * through its choice dialog, setting the clock, factory reset, opening the other screens,
 * formatting the card, a refused set, and a dialog that outlives a recreated activity.
 * openSettings writes camera values through camera, which records each key's earlier value in
 * saved, then joins the Wi-Fi, waits for DashCam2608 and opens the settings. restoreCamera writes
 * saved back in the order the keys were first set. choose, confirm and open each click a row and
 * then act on the dialog or screen it opens.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.settings;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.latestToast;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.destination;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi;
import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner;
import com.renvevel.aiproforremote.ait.dashcamassist.MainActivity;
import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2608;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(CameraWifiRunner.class)
public class CommonSettingFragmentTest {
    /** The camera's values this test sets, with what they were before. */
    private final Map<String, String> saved = new LinkedHashMap<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openSettings() {
        // Values other than the stand-in's defaults, so the screen shows what it read.
        camera("Camera.Menu.ApkGetMic", "OFF");
        camera("Camera.Menu.LoopingVideo", "3MIN");
        camera("Camera.Menu.ApkGetVol", "VOL10");
        camera("Camera.Menu.GSensor", "LEVEL0");
        camera("Camera.Menu.Timelapse", "ON");
        camera("Camera.Menu.GSensorPowerOnSens", "OFF");
        CameraWifi.join(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        assertTrue(await(() -> DeviceManager.getInstance().getDevice() instanceof DashCam2608));
        activity.findViewById(R.id.navigation_settings).performClick();
        // A non-empty mic value shows that the settings were read from the camera, so the asserts
        // below see the camera's values.
        assertTrue(await(() -> destination(activity) == R.id.navigation_settings && !text(R.id.tv_mic_value).isEmpty()));
    }

    @After
    public void restoreCamera() {
        saved.forEach(CAMERA::set);
    }

    @Test
    public void showsTheCameraSettingsChangesThemAndOpensTheOtherScreens() throws IOException {
        // The 2608's rows, each with the value the camera holds.
        assertEquals("Off", text(R.id.tv_mic_value));
        assertEquals("3 min", text(R.id.tv_record_duration_value));
        assertEquals("High", text(R.id.tv_volume_value));
        assertEquals("High", text(R.id.tv_g_sensor_value));
        assertEquals("On", text(R.id.tv_time_lapse_value));
        assertEquals("Off", text(R.id.tv_park_monitor_value));
        // For the 2608 the resolution row is hidden and the firmware upgrade row is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.cl_resolution).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_firmware_upgrade).getVisibility());

        // A setting changed through its single-choice dialog.
        choose(R.id.cl_g_sensor, 1);
        assertTrue(await(() -> "LEVEL4".equals(CAMERA.get("Camera.Menu.GSensor")) && text(R.id.tv_g_sensor_value).equals("Low")));
        assertTrue(await(() -> "Setting saved".equals(latestToast())));

        // The camera's clock set to the phone's time.
        CAMERA.set("TimeSettings", null);
        activity.findViewById(R.id.cl_adjust_time).performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        // Only the date part, in the form yyyy$MM$dd$, is compared, so the time of day the app
        // sends does not matter.
        String today = new SimpleDateFormat("yyyy$MM$dd$").format(new Date());
        // String.valueOf turns null into "null", so the wait keeps failing without throwing until
        // the value arrives.
        assertTrue(await(() -> String.valueOf(CAMERA.get("TimeSettings")).startsWith(today)));
        assertTrue(await(() -> "Camera time set".equals(latestToast())));

        // Factory reset: the camera's settings go back to its defaults.
        confirm(R.id.cl_factory_reset);
        // Timelapse was set ON in openSettings, so OFF shows the reset was applied.
        assertTrue(await(() -> "OFF".equals(CAMERA.get("Camera.Menu.Timelapse"))));
        assertTrue(await(() -> "Camera reset to factory settings".equals(latestToast())));

        // Each further screen opens from its row.
        open(R.id.cl_wifi, R.id.wifiSettingFragment);
        open(R.id.cl_about, R.id.aboutFragment);
        open(R.id.cl_help, R.id.helpFragment);
        open(R.id.cl_firmware_upgrade, R.id.firmwareUpdateFragment);

        // Formatting empties the card; the stand-in's restart writes its sample files again for later tests.
        try {
            confirm(R.id.cl_format);
            assertTrue(await(() -> "SD card formatted".equals(latestToast())));
            // Every listed count must read 0; the key is the assert message, so a failing one is
            // named.
            for (String key : new String[]{"NormalFront", "NormalRear", "EventFront", "PhotoFront", "PhotoRear"}) {
                assertEquals(key, "0", CAMERA.get("Camera.DBFileNum." + key));
            }
        } finally {
            // Restarting the camera in finally happens even when an assert above fails, so later
            // tests never see the formatted card.
            CAMERA.stop();
            CAMERA.start(8000);
        }
    }

    @Test
    public void aSetTheCameraRefusesShowsTheFailure() {
        // saved records the old value before it is cleared; with no value for the key the set is
        // refused and the value stays null.
        camera("Camera.Menu.Timelapse", null);
        choose(R.id.cl_time_lapse, 0);
        assertTrue(await(() -> "Could not save the setting".equals(latestToast())));
        assertEquals(null, CAMERA.get("Camera.Menu.Timelapse"));
    }

    @Test
    public void aChoiceDialogShownWhileTheScreenIsRecreatedClosesAndTheRowStillWorks() {
        activity.findViewById(R.id.cl_mic).performClick();
        // Waits until the dialog's list has bound item 1, so the dialog is up before the
        // recreation.
        assertTrue(await(() -> item(1) != null));
        // A rotation: the activity and its fragments, the dialog too, are made again from their saved state.
        activity = controller.recreate().get();
        assertTrue(await(() -> destination(activity) == R.id.navigation_settings && text(R.id.tv_mic_value).equals("Off")));
        // The recreated dialog lost its list and listener with the old screen: it closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Item 1 of the mic dialog stores ON and shows "On".
        choose(R.id.cl_mic, 1);
        assertTrue(await(() -> "ON".equals(CAMERA.get("Camera.Menu.ApkGetMic")) && text(R.id.tv_mic_value).equals("On")));
    }

    /** Sets a camera value, keeping the old one for the end of the test. */
    private void camera(String key, String value) {
        // putIfAbsent keeps the first old value, so a key set twice, as Timelapse is in
        // aSetTheCameraRefusesShowsTheFailure, gets back what it held before openSettings.
        saved.putIfAbsent(key, CAMERA.get(key));
        CAMERA.set(key, value);
    }

    /** Opens a row's single-choice dialog and picks one item. */
    private void choose(int row, int item) {
        activity.findViewById(row).performClick();
        // The item is clicked only once the dialog's RecyclerView has bound it.
        assertTrue(await(() -> item(item) != null));
        item(item).performClick();
    }

    /**
     * Returns null when there is no dialog, no list, or no holder bound yet at that position, so
     * await can poll it without throwing.
     */
    private View item(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog == null ? null : dialog.findViewById(R.id.rv_choice);
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Clicks a row and confirms its question. */
    private void confirm(int row) {
        activity.findViewById(row).performClick();
        // Waits for the latest dialog to be an AlertDialog, then presses its positive button.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void open(int row, int screen) {
        activity.findViewById(row).performClick();
        assertTrue(await(() -> destination(activity) == screen));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Also waits for the about row to exist again, so the next open call finds its row in the
        // layout.
        assertTrue(await(() -> destination(activity) == R.id.navigation_settings && activity.findViewById(R.id.cl_about) != null));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Robolectric tests of the firmware update screen, run against the simulated camera and its update
 * server. The @Before method saves four CAMERA keys, sets the camera at V1.0.0 with V1.1.0 on
 * offer, and empties the folder where pushed chunks land. The @After method restores those keys
 * and DeviceManager's device. A test runs openFirmwareUpdate, then checkForUpdate and, once a
 * package is present, push; chunks() then shows what the camera received. dialog() returns the
 * showing dialog only when it is of the asked kind.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.OTA;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.latestToast;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.screen;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.destination;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi;
import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner;
import com.renvevel.aiproforremote.ait.dashcamassist.MainActivity;
import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam1015;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2031;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2608;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DvrDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(CameraWifiRunner.class)
public class FirmwareUpdateFragmentTest {
    /**
     * The camera keys these tests change, saved before and restored after each test.
     */
    private static final String[] KEYS = {"Camera.Menu.sys.info.proj", "Camera.Menu.FWversion", "Update.FWversion", "ApkOtaFwComplete"};
    /**
     * A LinkedHashMap keeps the keys in KEYS order, so they are restored in that order.
     */
    private final Map<String, String> saved = new LinkedHashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The camera's FW folder, which chunks() reads to see what the camera received.
     */
    private final Path fw = CAMERA.folder().resolve("FW");
    /** The model the app knew before (DeviceManager outlives a test). */
    private final DvrDevice device = DeviceManager.getInstance().getDevice();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void cameraWithAnOlderFirmware() throws IOException {
        for (String key : KEYS) saved.put(key, CAMERA.get(key));
        CAMERA.set("Camera.Menu.FWversion", "V1.0.0");
        CAMERA.set("Update.FWversion", "V1.1.0");
        Files.createDirectories(fw);
        // Leftover chunks are deleted so chunks() sees only this test's push.
        for (File chunk : fw.toFile().listFiles()) Files.delete(chunk.toPath());
    }

    @After
    public void restoreCamera() {
        saved.forEach(CAMERA::set);
        DeviceManager.getInstance().setDevice(device);
    }

    @Test
    public void checksDownloadsPushesAndRestartsTheCameraOnTheNewFirmware() {
        openFirmwareUpdate(DashCam2608.class);
        checkForUpdate();
        assertTrue(await(() -> dialog(AlertDialog.class) != null));
        assertEquals("Current version: V1.0.0\nLatest version: V1.1.0", text(R.id.tv_new_version));
        assertEquals("Firmware V1.1.0 is available. Download it now?",
                ((TextView) dialog(AlertDialog.class).findViewById(android.R.id.message)).getText().toString());
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The package is saved as SD_CarDV.lzm in the app's external files folder.
        File download = new File(app.getExternalFilesDir(null), "SD_CarDV.lzm");
        assertTrue(await(() -> activity.findViewById(R.id.btn_push).isEnabled()));
        // The downloaded package is 250 KiB.
        assertEquals(250 * 1024, download.length());

        push();
        assertTrue(await(() -> "V1.1.0".equals(CAMERA.get("Camera.Menu.FWversion"))));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_push_done).getVisibility());
        // The 250 KiB package arrives as 100 KiB chunks, 100+100+50, numbered from 0, and the last
        // name ends in "end".
        assertEquals(Map.of("SD_CarDV.lzm0", 102400L, "SD_CarDV.lzm1", 102400L, "SD_CarDV.lzm2end", 51200L), chunks());
        // The camera is restarted after the push.
        assertTrue(await(() -> "Camera restarted".equals(latestToast())));
    }

    @Test
    public void aPackageTheServerNoLongerOffersIsAFailedDownload() {
        openFirmwareUpdate(DashCam2608.class);
        checkForUpdate();
        assertTrue(await(() -> dialog(AlertDialog.class) != null));
        // The server moves on to a newer package before the tap; the offered one is gone.
        CAMERA.set("Update.FWversion", "V1.2.0");
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && "Download Fail".equals(
                String.valueOf(shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage()))));
        // The push button stays disabled when no package was downloaded.
        assertFalse(activity.findViewById(R.id.btn_push).isEnabled());
    }

    @Test
    public void aPackageOfWholeChunksOnA1015GoesAsTarChunksEndingInEnd() throws IOException {
        CAMERA.set("Camera.Menu.sys.info.proj", "1015");
        // A package of exactly two chunks, downloaded earlier for this camera.
        byte[] image = new byte[200 * 1024];
        byte[] header = "CarDV firmware V1.1.0\n".getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(header, 0, image, 0, header.length);
        Files.write(new File(app.getExternalFilesDir(null), "SD_CarDV.lzm").toPath(), image);
        // These preferences record a V1.1.0 package already downloaded for DashCam1015, so the
        // check reports it as present instead of downloading it again.
        app.getSharedPreferences("SD_CarDV", Context.MODE_PRIVATE).edit().putString("device", "DashCam1015")
                .putString("newFirmware", "V1.1.0").commit();

        openFirmwareUpdate(DashCam1015.class);
        checkForUpdate();
        assertTrue(await(() -> activity.findViewById(R.id.btn_push).isEnabled()));
        assertEquals("The firmware package is already downloaded", latestToast());
        push();
        assertTrue(await(() -> "V1.1.0".equals(CAMERA.get("Camera.Menu.FWversion"))));
        // On a 1015 the chunks are named tar, and the second of two whole chunks carries "end",
        // with no empty chunk after it.
        assertEquals(Map.of("SD_CarDV.tar0", 102400L, "SD_CarDV.tar1end", 102400L), chunks());
    }

    @Test
    public void aPushTheCameraReportsCompleteOnOpeningRestartsTheCameraOnTap() {
        // The camera reports a finished update, so restart is enabled as soon as the screen opens.
        CAMERA.set("ApkOtaFwComplete", "Success");
        openFirmwareUpdate(DashCam2608.class);
        assertTrue(await(() -> activity.findViewById(R.id.btn_restart).isEnabled()));
        activity.findViewById(R.id.btn_restart).performClick();
        // The restart sets the camera's completion flag back to None.
        assertTrue(await(() -> "None".equals(CAMERA.get("ApkOtaFwComplete")) && "Camera restarted".equals(latestToast())));
    }

    @Test
    public void leavingAndReturningToTheScreenHoldsOneWifiRequest() {
        openFirmwareUpdate(DashCam2608.class);
        // Three pause and resume cycles; only network callbacks registered by
        // FirmwareUpdateFragment's own nested classes are counted.
        for (int i = 0; i < 3; i++) controller.pause().resume();
        long held = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkCallbacks()
                .stream().filter(c -> c.getClass().getName().startsWith(FirmwareUpdateFragment.class.getName() + "$")).count();
        assertEquals(1, held);
    }

    @Test
    public void aLookupTheUpdateServerCannotAnswerIsNotReportedAsTheLatestFirmware() {
        // With project 2031 the update server cannot answer the lookup, so the screen shows a
        // generic error instead of a latest version.
        CAMERA.set("Camera.Menu.sys.info.proj", "2031");
        openFirmwareUpdate(DashCam2031.class);
        checkForUpdate();
        assertTrue(await(() -> "Something went wrong, please try again".equals(latestToast())));
    }

    private void openFirmwareUpdate(Class<? extends DvrDevice> model) {
        CameraWifi.join(app);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The wait ends once device detection has picked the expected model class.
        assertTrue(await(() -> model.isInstance(DeviceManager.getInstance().getDevice())));
        activity.findViewById(R.id.navigation_settings).performClick();
        assertTrue(await(() -> destination(activity) == R.id.navigation_settings));
        activity.findViewById(R.id.cl_firmware_upgrade).performClick();
        assertTrue(await(() -> destination(activity) == R.id.firmwareUpdateFragment));
    }

    /** Once the camera's version is in, asks the update server over mobile data. */
    private void checkForUpdate() {
        FirmwareUpdateViewModel model = new ViewModelProvider(screen(activity)).get(FirmwareUpdateViewModel.class);
        // The check needs the camera's firmware version, so it waits for that to load first.
        assertTrue(await(() -> model.getFirmwareVersion().getValue() != null));
        activity.findViewById(R.id.btn_get_version).performClick();
        // Reports the test's networks as available so the update lookup can go ahead.
        CameraWifi.networksAvailable(app);
    }

    /** Sends the downloaded package to the camera. */
    private void push() {
        activity.findViewById(R.id.btn_push).performClick();
        assertTrue(await(() -> dialog(AlertDialog.class) != null));
        dialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The showing dialog when it is of this kind (and not a progress dialog). */
    private static <T extends Dialog> T dialog(Class<T> kind) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // ProgressDialog extends AlertDialog, so it is left out explicitly; otherwise
        // dialog(AlertDialog.class) would also return a progress dialog.
        return kind.isInstance(dialog) && !(dialog instanceof ProgressDialog) && dialog.isShowing() ? kind.cast(dialog) : null;
    }

    /** The chunks the camera received, by name, with their sizes. */
    private Map<String, Long> chunks() {
        Map<String, Long> chunks = new LinkedHashMap<>();
        // listFiles gives no fixed order, but Map.equals ignores order, so the comparison holds
        // either way.
        for (File chunk : fw.toFile().listFiles()) chunks.put(chunk.getName(), chunk.length());
        return chunks;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the Wi-Fi settings screen of the main activity against the camera from CameraWifiRunner.
 * It checks that the screen loads the camera's SSID and key, enables confirm only for valid input,
 * writes only changed values and resets the camera's Wi-Fi, and survives a late answer or an
 * absent camera. Each test starts in openWifiSettings, which clears the camera's "Net" value,
 * joins the camera's Wi-Fi, waits for the 2608 model and clicks through the settings to the Wi-Fi
 * screen. The camera's SSID, key and "Net" are read when the test object is built and put back in
 * restoreCamera, so later tests see them unchanged.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.WifiSetting;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.latestToast;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.destination;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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

import java.io.IOException;

@RunWith(CameraWifiRunner.class)
public class WifiSettingFragmentTest {
    /**
     * Camera property keys for the access point's name and key, read and set through CAMERA to see
     * what the screen sent.
     */
    private static final String SSID = "Net.WIFI_AP.SSID";
    private static final String KEY = "Net.WIFI_AP.CryptoKey";
    /**
     * Field initializers run for each test instance before openWifiSettings, so these hold the
     * camera's values from before the test; restoreCamera writes them back.
     */
    private final String ssid = CAMERA.get(SSID);
    private final String key = CAMERA.get(KEY);
    private final String net = CAMERA.get("Net");
    private MainActivity activity;

    @Before
    public void openWifiSettings() {
        // Cleared so that a later "reset" can only come from the screen under test;
        // confirmNeedsAnSsidAndAPasswordOfEightAndSendsOnlyChanges asserts it stays null.
        CAMERA.set("Net", null);
        CameraWifi.join(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Navigation starts only after model detection has put a DashCam2608 in DeviceManager.
        assertTrue(await(() -> DeviceManager.getInstance().getDevice() instanceof DashCam2608));
        activity.findViewById(R.id.navigation_settings).performClick();
        assertTrue(await(() -> destination(activity) == R.id.navigation_settings));
        activity.findViewById(R.id.cl_wifi).performClick();
        assertTrue(await(() -> destination(activity) == R.id.wifiSettingFragment));
    }

    @After
    public void restoreCamera() {
        CAMERA.set(SSID, ssid);
        CAMERA.set(KEY, key);
        CAMERA.set("Net", net);
    }

    @Test
    public void showsTheCameraWifiAndSavesANewOne() {
        // The fields are filled from the camera after the screen opens, so the test waits until
        // both show the camera's values before editing them.
        assertTrue(await(() -> text(R.id.et_wifi_ssid).equals(ssid) && text(R.id.et_wifi_password).equals(key)));

        // The camera stores the password as typed, characters that mean something in a URL included.
        field(R.id.et_wifi_ssid).setText("DASHCAM_T3");
        // In a URL query an unescaped & starts a new parameter and # starts the fragment, so the
        // exact match below passes only if the value reaches the camera intact.
        field(R.id.et_wifi_password).setText("pass&word+1#");
        activity.findViewById(R.id.wifisetting_btn_confirm).performClick();
        assertTrue(await(() -> "DASHCAM_T3".equals(CAMERA.get(SSID)) && "pass&word+1#".equals(CAMERA.get(KEY))));
        // The camera's Wi-Fi restarts with them, and the app goes back to the settings.
        assertTrue(await(() -> "reset".equals(CAMERA.get("Net")) && destination(activity) == R.id.navigation_settings));
        assertEquals("Wi-Fi changed. Join the camera again with the new name and password", latestToast());
    }

    @Test
    public void confirmNeedsAnSsidAndAPasswordOfEightAndSendsOnlyChanges() {
        // Confirm is checked only after the password shows the loaded key, so its state reflects
        // the camera's values and not empty fields.
        assertTrue(await(() -> text(R.id.et_wifi_password).equals(key) && confirm().isEnabled()));
        field(R.id.et_wifi_ssid).setText("");
        assertFalse(confirm().isEnabled());
        field(R.id.et_wifi_ssid).setText("CAM");
        // An empty SSID disabled confirm; here a 7-character password keeps it disabled and the
        // 8-character one below enables it.
        field(R.id.et_wifi_password).setText("1234567");
        assertFalse(confirm().isEnabled());
        field(R.id.et_wifi_password).setText("12345678");
        assertTrue(confirm().isEnabled());

        // The camera's own values again: confirming sends nothing and stays on the screen.
        field(R.id.et_wifi_ssid).setText(ssid);
        field(R.id.et_wifi_password).setText(key);
        confirm().performClick();
        // Idling the main looper runs whatever the click posted, so a navigation or request would
        // already have happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.wifiSettingFragment, destination(activity));
        // Still null from openWifiSettings, so no reset was sent.
        assertEquals(null, CAMERA.get("Net"));
    }

    @Test
    public void aCameraThatAnswersLateTakesTheChangeEvenAfterTheUserLeft() {
        assertTrue(await(() -> text(R.id.et_wifi_password).equals(key)));
        // Leaves the screen after its first load, so the visit below opens a fresh screen while
        // the camera is held.
        back();
        // Anything thrown on any thread while the late answers arrive is caught here and asserted
        // at the end; the old handler comes back in finally.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // The camera answers nothing while its state is held: confirm before the SSID and password came, then leave.
            synchronized (CAMERA) {
                activity.findViewById(R.id.cl_wifi).performClick();
                assertTrue(await(() -> destination(activity) == R.id.wifiSettingFragment));
                // Kept so the wait below can tell when this fragment is no longer added.
                Fragment screen = CameraWifi.screen(activity);
                field(R.id.et_wifi_ssid).setText("DASHCAM_T3");
                field(R.id.et_wifi_password).setText("87654321");
                confirm().performClick();
                back();
                assertTrue(await(() -> !screen.isAdded()));
            }
            // Once the monitor is released the waiting requests run: the key is saved and the
            // Wi-Fi reset, though the screen that sent them is gone.
            assertTrue(await(() -> "87654321".equals(CAMERA.get(KEY)) && "reset".equals(CAMERA.get("Net"))));
            // The reset's answer comes to a screen that is gone.
            long end = System.currentTimeMillis() + 1000;
            // A wait of one second with no other condition, giving the reset's reply time to reach
            // the removed fragment.
            assertTrue(await(() -> System.currentTimeMillis() > end));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // The late reply threw nothing, and the app stays on the settings screen.
        assertEquals(null, crash[0]);
        assertEquals(R.id.navigation_settings, destination(activity));
    }

    @Test
    public void aScreenOpenedWhileTheCameraIsAwayStaysWithEmptyFields() throws IOException {
        back();
        // The screen is left before the camera stops, so reopening it starts loads that find
        // nothing listening.
        CAMERA.stop();
        try {
            activity.findViewById(R.id.cl_wifi).performClick();
            // Nothing answers, so both loads fail at once; a second is time enough for their results.
            long end = System.currentTimeMillis() + 1000;
            assertTrue(await(() -> System.currentTimeMillis() > end));
            assertEquals(R.id.wifiSettingFragment, destination(activity));
            assertEquals("", text(R.id.et_wifi_ssid) + text(R.id.et_wifi_password));
        } finally {
            // Restarted in finally, even when an assert fails, so later tests find the camera
            // running.
            CAMERA.start(8000);
        }
    }

    /**
     * Presses back and waits for the settings screen, where each visit to the Wi-Fi screen
     * returns.
     */
    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(await(() -> destination(activity) == R.id.navigation_settings));
    }

    private TextView confirm() {
        return activity.findViewById(R.id.wifisetting_btn_confirm);
    }

    private TextView field(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return field(id).getText().toString();
    }
}

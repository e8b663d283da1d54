/*
 * Opens About from the settings tab and checks that it shows the firmware version the camera
 * reports and the app's versionName from the package manager, then that the toolbar's back icon
 * returns to the settings. The activity is kept in a controller so close can pause, stop and
 * destroy it after the test.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.about;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.destination;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi;
import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner;
import com.renvevel.aiproforremote.ait.dashcamassist.MainActivity;
import com.renvevel.aiproforremote.ait.dashcamassist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** About, opened from the settings, shows the camera's firmware version and the app's version. */
@RunWith(CameraWifiRunner.class)
public class AboutFragmentTest {
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // Takes the activity through the end of its lifecycle so it does not stay alive into the
        // next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aboutShowsTheFirmwareAndAppVersions() throws PackageManager.NameNotFoundException {
        CameraWifi.join(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.navigation_settings).performClick();
        // The row exists only after the settings fragment has inflated its layout, so the click
        // waits for it.
        assertTrue(await(() -> activity.findViewById(R.id.cl_about) != null));
        activity.findViewById(R.id.cl_about).performClick();
        assertTrue(await(() -> destination(activity) == R.id.aboutFragment));

        String firmware = CAMERA.get("Camera.Menu.FWversion");
        TextView shown = activity.findViewById(R.id.tv_FwVer);
        // The firmware text comes from the camera after the screen opens, so it is awaited; the
        // app version is local and compared at once.
        assertTrue(await(() -> firmware.equals(shown.getText().toString())));
        assertEquals(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName,
                ((TextView) activity.findViewById(R.id.tv_playerVersion)).getText().toString());

        activity.findViewById(R.id.about_toolbar).findViewById(R.id.iv_navigation).performClick();
        assertTrue(await(() -> destination(activity) == R.id.navigation_settings));
    }
}

package com.renvevel.aiproforremote.ait.dashcamassist;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(CameraWifiRunner.class)
public class StartTest {
    @Test
    public void startDetectsTheCameraAndShowsTheLiveScreen() {
        CameraWifi.join(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(await(() -> DeviceManager.getInstance().getDevice() != null));
        assertEquals("2608", CameraWifiRunner.CAMERA.get("Camera.Menu.sys.info.proj"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_view).getVisibility());
    }
}

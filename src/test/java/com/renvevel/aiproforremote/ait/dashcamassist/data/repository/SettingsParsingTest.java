package com.renvevel.aiproforremote.ait.dashcamassist.data.repository;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.Setting;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import io.reactivex.rxjava3.core.Observable;

/** The camera's property replies ("0\nOK\n" then key=value lines) as the start, About and the live view read them. */
@RunWith(CameraWifiRunner.class)
public class SettingsParsingTest {
    /**
     * The app's shared client and service, so requests go to NetworkManager's base address.
     */
    private final SettingsRepository repository =
            new SettingsRepository(NetworkManager.getOkHttpClient(), NetworkManager.getApiService());

    @Test
    public void allPropertiesGiveTheModelFieldsDeviceDetectionReads() {
        Setting setting = (Setting) first(repository.getAllProperty());
        // Camera.Menu.sys.info.proj arrives under the name Setting reads (sys.info.proj); sys.info.cust as it is.
        assertEquals(CAMERA.get("Camera.Menu.sys.info.proj"), setting.getProj());
        assertEquals(CAMERA.get("sys.info.cust"), setting.getCust());
        assertEquals(CAMERA.get("Camera.Menu.ApkBranchId"), setting.getApkBranchId());
        assertEquals(CAMERA.get("Camera.Menu.FWversion"), setting.getFWversion());
        assertEquals(CAMERA.get("Camera.Menu.VideoRes"), setting.getVideoRes());
    }

    @Test
    public void singlePropertiesAndARefusal() {
        String firmware = CAMERA.get("Camera.Menu.FWversion");
        String rear = CAMERA.get("Camera.Menu.status.rearCam");
        try {
            assertEquals(firmware, first(repository.fetchFirmwareVer()));
            CAMERA.set("Camera.Menu.status.rearCam", "1");
            // 1 reads as true and 0 as false.
            assertEquals(true, first(repository.fetchRearCamStatus()));
            CAMERA.set("Camera.Menu.status.rearCam", "0");
            assertEquals(false, first(repository.fetchRearCamStatus()));
            // A camera without the property answers without "OK": an error, not a version.
            CAMERA.set("Camera.Menu.FWversion", null);
            assertTrue(first(repository.fetchFirmwareVer()) instanceof Exception);
        } finally {
            CAMERA.set("Camera.Menu.FWversion", firmware);
            CAMERA.set("Camera.Menu.status.rearCam", rear);
        }
    }

    /** The first item the stream delivers on the main thread, or its error. */
    private static Object first(Observable<?> stream) {
        Object[] result = new Object[1];
        // take(1) ends the subscription after one item, so a repeating stream stops writing
        // result.
        stream.take(1).subscribe(item -> result[0] = item, error -> result[0] = error);
        assertTrue(await(() -> result[0] != null));
        return result[0];
    }
}

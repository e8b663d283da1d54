/*
 * Device profile that uses the OFF/LOW/MID/HIGH volume list, one Camera.Menu.Volume key for
 * reading and writing volume, and a rear stream URL of its own. It also sets the switch-camera
 * flag and supports parking, rear camera and time-lapse.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;

public class DashCamM820 implements DvrDevice {
    @Override
    public String[] getVolumeGetValues() {
        return PROPERTY_VALUE_8;
    }

    @Override
    public String[] getVolumeSetValues() {
        return PROPERTY_VALUE_8;
    }

    @Override
    public String getRecordSettingSetProperty() {
        // Only the write key is changed. Reads still use the default Camera.Menu.ApkGetMic key, so
        // the read and write keys differ.
        return "Camera.Menu.SoundRecord";
    }

    @Override
    public String getRtspRearUrl() {
        // Only the rear URL is overridden. The front stream keeps the default /liveRTSP/av4 path.
        return "rtsp://" + NetworkManager.CAMERA_HOST_NAME + "/liveRTSP/v1";
    }

    @Override
    public String getVolumeSettingGetProperty() {
        return "Camera.Menu.Volume";
    }

    @Override
    public String getVolumeSettingSetProperty() {
        return "Camera.Menu.Volume";
    }

    @Override
    public boolean isSendSwitchCameraCommand() {
        return true;
    }

    @Override
    public boolean isSupportParking() {
        return true;
    }

    @Override
    public boolean isSupportRearCam() {
        return true;
    }

    @Override
    public boolean isSupportTimeLapse() {
        return true;
    }
}

/*
 * Device profile that uses the OFF/LOW/MID/HIGH volume list, the Camera.Menu.Volume key for
 * reading and writing volume, and Camera.Menu.SoundRecord for writing the record setting. It sets
 * the switch-camera flag, yet turns on no support feature, so the rear camera, parking, OTA and
 * time-lapse stay off.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class DashCamM920 implements DvrDevice {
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
        // Only the write key is changed; the record setting is still read through the default
        // Camera.Menu.ApkGetMic key.
        return "Camera.Menu.SoundRecord";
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
}

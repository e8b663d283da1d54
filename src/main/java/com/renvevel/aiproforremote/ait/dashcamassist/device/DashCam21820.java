/*
 * Device profile for a camera that uses full Camera.Menu keys for its record and volume settings
 * and the OFF/LOW/MID/HIGH volume list. It puts both cameras on one RTSP URL and sets the
 * switch-camera flag. It also allows the SSID to be edited, supports parking, rear camera and
 * time-lapse, and hides the time-lapse album.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;

public class DashCam21820 implements DvrDevice {

    @Override
    public String[] getVolumeGetValues() {
        return PROPERTY_VALUE_8;
    }

    @Override
    public String[] getVolumeSetValues() {
        return PROPERTY_VALUE_8;
    }


    @Override
    public String getRecordSettingGetProperty() {
        // The record setting is read through the full Camera.Menu.SoundRecord key but written
        // through "Video". This differs from the default pair ApkGetMic / ApkSetMic.
        return "Camera.Menu.SoundRecord";
    }

    @Override
    public String getRecordSettingSetProperty() {
        return "Video";
    }

    @Override
    public String getRtspRearUrl() {
        // Rear and front return the same URL.
        return "rtsp://" + NetworkManager.CAMERA_HOST_NAME + "/liveRTSP/v1";
    }

    @Override
    public String getRtspFrontUrl() {
        return "rtsp://" + NetworkManager.CAMERA_HOST_NAME + "/liveRTSP/v1";
    }

    @Override
    public String getVolumeSettingGetProperty() {
        // Unlike the default, where the read key and the write key differ, volume uses one key for
        // both.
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
    public boolean isShowTimeLapseAlbum() {
        return false;
    }

    @Override
    public boolean isSsidEditable() {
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

/*
 * Device profile that uses the OFF/LOW/MID/HIGH volume list for both reads and writes. It moves
 * both RTSP streams to port 8554 and turns on 4K, OTA, parking, rear camera and time-lapse.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;

public class DashCam1015 implements DvrDevice {

    @Override
    public String[] getVolumeGetValues() {
        return PROPERTY_VALUE_8;
    }

    @Override
    public String[] getVolumeSetValues() {
        return PROPERTY_VALUE_8;
    }

    @Override
    public String getRtspFrontUrl() {
        return "rtsp://" + NetworkManager.CAMERA_HOST_NAME + ":8554/axstream";
    }

    @Override
    public String getRtspRearUrl() {
        return "rtsp://" + NetworkManager.CAMERA_HOST_NAME + ":8554/axstream0";
    }

    @Override
    public boolean isSupport4K() {
        return true;
    }

    @Override
    public boolean isSupportOta() {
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

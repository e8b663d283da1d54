/*
 * Device profile that supports OTA, parking, rear camera and time-lapse, but overrides the album
 * flag to hide the time-lapse album.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

/**
 * 2502A
 */
public class DashCam2502 implements DvrDevice {
    @Override
    public boolean isShowTimeLapseAlbum() {
        return false;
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

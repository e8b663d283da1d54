/*
 * Device profile with OTA, parking, rear camera and time-lapse turned on. The time-lapse album is
 * forced hidden instead of following time-lapse support.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class DashCam2502B implements DvrDevice {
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

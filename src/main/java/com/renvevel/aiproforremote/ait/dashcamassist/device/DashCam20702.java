/*
 * Device profile with OTA, parking, rear camera and time-lapse turned on. It hides the time-lapse
 * album, which by default would follow isSupportTimeLapse and show.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class DashCam20702 implements DvrDevice {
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

/*
 * Device profile with OTA, parking, rear camera and time-lapse turned on and default keys, URLs
 * and value lists.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class DashCam2608 implements DvrDevice {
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

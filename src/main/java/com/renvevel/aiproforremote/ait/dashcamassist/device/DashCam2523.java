/*
 * Device profile that turns on parking, rear camera and time-lapse and keeps all other defaults.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class DashCam2523 implements DvrDevice {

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

/*
 * Device profile that allows the SSID to be edited and turns on OTA, parking, rear camera and
 * time-lapse.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class DashCam3572 implements DvrDevice {

    @Override
    public boolean isSsidEditable() {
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

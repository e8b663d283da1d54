/*
 * Device profile that reads and writes volume with the PROPERTY_VALUE_7 list and turns on parking,
 * rear camera and time-lapse, but keeps OTA off by default.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class DashCam1820 implements DvrDevice {

    @Override
    public String[] getVolumeGetValues() {
        return PROPERTY_VALUE_7;
    }

    @Override
    public String[] getVolumeSetValues() {
        return PROPERTY_VALUE_7;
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

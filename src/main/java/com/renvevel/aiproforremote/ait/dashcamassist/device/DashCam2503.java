/*
 * Device profile that uses the PROPERTY_VALUE_7 volume list for reads and writes, uses "Picture"
 * as its photo type, and turns on OTA, parking and time-lapse.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class DashCam2503 implements DvrDevice {
    @Override
    public String[] getVolumeGetValues() {
        return PROPERTY_VALUE_7;
    }

    @Override
    public String[] getVolumeSetValues() {
        return PROPERTY_VALUE_7;
    }

    @Override
    public String getPhotoType() {
        return "Picture";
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
    public boolean isSupportTimeLapse() {
        return true;
    }
}

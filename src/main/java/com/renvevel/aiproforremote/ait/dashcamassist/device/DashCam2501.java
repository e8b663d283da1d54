/*
 * Device profile that uses the PROPERTY_VALUE_7 volume list both ways, reports "Picture" as the
 * photo type, and turns on OTA, parking and time-lapse, but not the rear camera.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class DashCam2501 implements DvrDevice {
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

/*
 * Device profile that uses the PROPERTY_VALUE_7 list for both reading and writing volume, reports
 * "Picture" as the photo type, and turns on OTA, parking and time-lapse. The rear camera and every
 * other option keep the DvrDevice defaults.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class AP01 implements DvrDevice {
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

/*
 * Describes another camera model as a DvrDevice with exactly the same answers as NEOTOKYO2506:
 * isPublicVer false, all four feature checks true, PROPERTY_VALUE_7 for reading and setting
 * volume, and "Picture" as the photo type.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class SMD2506 implements DvrDevice {
    @Override
    public boolean isPublicVer() {
        return false;
    }

    @Override
    public boolean isSupportTimeLapse() {
        return true;
    }

    @Override
    public boolean isSupportRearCam() {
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
    public String[] getVolumeGetValues() {
        return DvrDevice.PROPERTY_VALUE_7;
    }

    @Override
    public String[] getVolumeSetValues() {
        return DvrDevice.PROPERTY_VALUE_7;
    }

    @Override
    public String getPhotoType() {
        return "Picture";
    }

}

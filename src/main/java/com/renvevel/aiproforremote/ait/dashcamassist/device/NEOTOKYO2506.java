/*
 * Describes one camera model as a DvrDevice: isPublicVer answers false, the time-lapse, rear
 * camera, OTA and parking checks all answer true, volume reads and writes share PROPERTY_VALUE_7,
 * and photos are typed "Picture".
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class NEOTOKYO2506 implements DvrDevice {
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

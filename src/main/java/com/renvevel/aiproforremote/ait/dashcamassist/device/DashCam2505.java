/*
 * Device profile that uses the PROPERTY_VALUE_7 volume list, uses "Picture" as its photo type, and
 * turns on OTA, parking and time-lapse. DeviceFactory also returns it for project "2506" when
 * neither customer tag matches, and for branch ID 20211501.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class DashCam2505 implements DvrDevice {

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

/*
 * Device profile with the PROPERTY_VALUE_7 volume list for reads and writes, and with OTA,
 * parking, rear camera and time-lapse all turned on.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class DashCam2031 implements DvrDevice {

    @Override
    public String[] getVolumeGetValues() {
        return PROPERTY_VALUE_7;
    }

    @Override
    public String[] getVolumeSetValues() {
        return PROPERTY_VALUE_7;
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

/*
 * Device profile with OTA, parking, rear camera and time-lapse turned on, and with different value
 * lists for reading and writing volume.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class DashCam2031C implements DvrDevice {
    @Override
    public String[] getVolumeGetValues() {
        // Values read back come from the VOL-named list, while writes use the LEVEL-named list.
        // The two lists share only OFF, so a value read back is not the same string as the one
        // sent.
        return PROPERTY_VALUE_6;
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

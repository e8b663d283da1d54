/*
 * Device profile with the PROPERTY_VALUE_7 volume list for reads and writes, and with parking and
 * time-lapse turned on but no rear camera.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class DashCam3513 implements DvrDevice {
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
    public boolean isSupportTimeLapse() {
        return true;
    }
}

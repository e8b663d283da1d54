/*
 * Holds settings in UI-ready types. The public fields use boxed Boolean and Integer, so they start
 * as null and an unset value stays distinct from false or 0; nothing here converts from Setting's
 * strings.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.data.bean;

public class SettingUi {
    public Boolean motionDetection;
    public Integer knockSensitive;
    public Integer recordLength;
    public Integer resolutionSwitch;
    public Boolean recordSoundSwitch;
    public Integer volume;
    public Boolean parkingSwitch;
    public Integer parkingOptions;
    public Boolean adasSwitch;
    public Boolean timeLapseSwitch;
}

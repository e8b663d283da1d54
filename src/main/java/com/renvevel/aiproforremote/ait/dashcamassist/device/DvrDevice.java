/*
 * Describes what a given dash-cam model supports, and which property keys, value lists and RTSP
 * URLs belong to it. Almost every method has a default, so a model class overrides only what
 * differs. The defaults leave 4K, OTA, parking, rear camera and time-lapse off, report the photo
 * type as "Photo", and use the Apk* keys. Implementations return the shared value-list constants
 * directly.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;

public interface DvrDevice {
    /**
     * These arrays are implicitly public, static and final, but their elements can still be
     * changed. Each getter that returns one hands out the same instance to every profile, so
     * callers must treat the returned arrays as read-only.
     */
    String[] PROPERTY_VALUE_1 = new String[]{"OFF", "LEVEL0", "LEVEL2", "LEVEL4"};
    String[] PROPERTY_VALUE_2 = new String[]{"OFF", "ON"};
    String[] PROPERTY_VALUE_3 = new String[]{"1MIN", "2MIN", "3MIN"};
    String[] PROPERTY_VALUE_4 = new String[]{"1MIN", "3MIN", "5MIN"};
    /**
     * Apart from OFF, these entries are regular-expression patterns, not literal values. For
     * example, ".*[1-4]$" matches any string ending in a digit from 1 to 4, and "VOL10" matches
     * the last entry.
     */
    String[] PROPERTY_VALUE_5 = new String[]{"OFF", ".*[1-4]$", ".*[5-7]$", ".*[8-91][0-9]{0,1}$"};
    String[] PROPERTY_VALUE_6 = new String[]{"OFF", "VOL4", "VOL7", "VOL10"};
    /**
     * Uses the same names as PROPERTY_VALUE_1, but after OFF the levels run in reverse order, from
     * LEVEL4 down to LEVEL0.
     */
    String[] PROPERTY_VALUE_7 = new String[]{"OFF", "LEVEL4", "LEVEL2", "LEVEL0"};
    String[] PROPERTY_VALUE_8 = new String[]{"OFF", "LOW", "MID", "HIGH"};
    String[] PROPERTY_VALUE_9 = new String[]{"3840x2160P30", "2560x1440P30", "1920x1080P30"};
    /**
     * 取得麦克风(Voice)
     */
    String PROPERTY_APK_GET_MIC = "Camera.Menu.ApkGetMic";
    /**
     * 取得音量(Warn Tone)
     */
    String PROPERTY_APK_GET_VOL = "Camera.Menu.ApkGetVol";

    /**
     * Returns the implementing class's simple name, for example "DashCam2031C", so renaming a
     * profile class changes this value.
     */
    default String getName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Follows isSupportTimeLapse unless overridden. Some profiles return false here to hide the
     * album while time-lapse stays supported.
     */
    default boolean isShowTimeLapseAlbum() {
        return isSupportTimeLapse();
    }

    default boolean isSsidEditable() {
        return false;
    }

    default boolean isSupport4K() {
        return false;
    }

    default boolean isSupportOta() {
        return false;
    }

    default boolean isSupportParking() {
        return false;
    }

    default boolean isSupportRearCam() {
        return false;
    }

    default boolean isSupportTimeLapse() {
        return false;
    }

    /**
     * @return VolSetting getValues
     */
    default String[] getVolumeGetValues() {
        // The default read list lines up by index with the default write list PROPERTY_VALUE_6.
        // OFF is at index 0 in both, and the pattern for endings 5 to 7 sits at index 2, the same
        // index as "VOL7".
        return PROPERTY_VALUE_5;
    }

    default String[] getVolumeSetValues() {
        return PROPERTY_VALUE_6;
    }

    default boolean isPublicVer() {
        return true;
    }

    default String getVideoThumbnailUrl(String fName) {
        // The name is added right after "/thumb" with no separator. A name such as "/a.mp4" gives
        // CAMERA_URL + "/thumb/a.mp4".
        return NetworkManager.CAMERA_URL + "/thumb" + fName;
    }

    /**
     * PIV取得可拍摄photo/picture
     *
     * @return Photo/Picture
     */
    default String getPhotoType() {
        return "Photo";
    }

    /**
     * @return RecordSetting getProperty
     */
    default String getRecordSettingGetProperty() {
        // The default read key is the full Camera.Menu.ApkGetMic constant, while the default write
        // key below is just "ApkSetMic". Profiles override either one on its own, so they may end
        // up with keys of different forms.
        return PROPERTY_APK_GET_MIC;
    }

    default boolean isSendSwitchCameraCommand() {
        return false;
    }

    default String getRecordSettingSetProperty() {
        return "ApkSetMic";
    }

    default String getRtspFrontUrl() {
        // The default URLs name no port, so the standard RTSP port applies. Front and rear differ
        // only in the av4 and av5 paths.
        return "rtsp://" + NetworkManager.CAMERA_HOST_NAME + "/liveRTSP/av4";
    }

    default String getRtspRearUrl() {
        return "rtsp://" + NetworkManager.CAMERA_HOST_NAME + "/liveRTSP/av5";
    }

    /**
     * @return VolSetting getProperty
     */
    default String getVolumeSettingGetProperty() {
        // The default volume read key is the full Camera.Menu.ApkGetVol constant, while the write
        // key below is the short "ApkSetVol". The same split applies as for the record setting.
        return PROPERTY_APK_GET_VOL;
    }

    default String getVolumeSettingSetProperty() {
        return "ApkSetVol";
    }
}

/*
 * Fixed HTTP command URLs for the dashcam's CGI interface, plus one RTSP stream address, all aimed
 * at the same fixed host. Each CGI URL names an action (get, set, dir or BY2) and a property: get
 * reads a menu setting, set writes one, and dir lists recorded files. Constants ending in "value="
 * are prefixes that a caller completes by appending a value; the others are sent as they are.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.manager;

public class MstarCommand {
    /**
     * HEARTBEAT, ENTER_PLAYBACK and EXIT_PLAYBACK all set the Playback property and differ only in
     * the value.
     */
    public static final String HEARTBEAT="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Playback&value=heartbeat";
    public static final String ENTER_PLAYBACK="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Playback&value=enter";
    public static final String EXIT_PLAYBACK="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Playback&value=exit";
    /**
     * Sets the WiFi property to off.
     */
    public static final String APP_GLOBAL_HEARTBEAT_EXIT="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=WiFi&value=off";
    /**
     * Uses the BY2 action instead of get or set.
     */
    public static final String APP_GLOBAL_HEARTBEAT="http://192.72.1.1/cgi-bin/Config.cgi?action=BY2&property=ApkAppConnheartbeat";

    public static final String GET_RESOLUTION="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.VideoRes";
    /**
     * The three dir queries differ only in the folder property (Normal, Event, Picture); each asks
     * for a count of 1 starting from index 0.
     */
    public static final String GET_NORMAL ="http://192.72.1.1/cgi-bin/Config.cgi?property=Normal&format=all&count=1&action=dir&backward=1&from=0";
    public static final String GET_EVENT ="http://192.72.1.1/cgi-bin/Config.cgi?property=Event&format=all&count=1&action=dir&backward=1&from=0";
    public static final String GET_PHOTO ="http://192.72.1.1/cgi-bin/Config.cgi?property=Picture&format=all&count=1&action=dir&backward=1&from=0";

    /**
     * Each set constant in this group has its value built into the string, so it always writes
     * that same setting; writing another value needs a different URL.
     */
    public static final String SET_RESOLUTION="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Menu.VideoRes&value=1080P30fps";
    public static final String SET_TIME="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=TimeSettings&value=2022%2408%2402%2419%2406%2423%24";

    public static final String SET_DURATION="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=VideoClipTime&value=1MIN";
    public static final String GET_DURATION="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.LoopingVideo";
    public static final String SET_FPS="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Flicker&value=50HZ";
    public static final String GET_FPS="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.Flicker";
    public static final String GET_TIME="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Preview.MJPEG.TimeStamp.*";
    public static final String SET_WIFI_SSID="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Net.WIFI_AP.SSID&value=BK-V2";
    public static final String GET_WIFI_SSID="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Net.WIFI_AP.SSID";
    public static final String SET_WIFI_PASSWORD="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Net.WIFI_AP.CryptoKey&value=WIFI_PASSWORD_PLACEHOLDER";
    public static final String GET_WIFI_PASSWORD="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Net.WIFI_AP.CryptoKey";

    /**
     * Ends with an empty value, so the value has to be appended before the command is sent.
     */
    public static final String FACTORY_RESET="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=FactoryReset&value=";
    /**
     * Sends the value format for the SD0 property.
     */
    public static final String SET_SD="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=SD0&value=format";
    public static final String GET_SD="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.SD0";

    /**
     * Sets the camera id of preview source 1, with the id appended by the caller.
     */
    public static final String SET_CAM_LOCATION="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Preview.Source.1.Camid&value=";
    public static final String GET_CAM_LOCATION="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Preview.Source.1.Camid";

    public static final String GET_GPS_MODUEL="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.satellite.status";
    public static final String GET_REAR_STATUS="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.status.rearCam";
    public static final String GET_RECORD_SOUND="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.SoundRecord";
    public static final String GET_DRIVE_SENSITIVITY="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.GSensor";
    public static final String GET_VERSION="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.FWversion";

    /**
     * Writes a fixed value to the RTSP av property, which GET_RTSP reads back.
     */
    public static final String SET_RTSP="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Preview.RTSP.av&value=4";
    public static final String GET_RTSP="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Preview.RTSP.av";
    /**
     * Address of the live stream, opened with a media player instead of being sent as an HTTP
     * command.
     */
    public static final String RTSP_URL = "rtsp://192.72.1.1/liveRTSP/v1";

    /**
     * Holds the same query as GET_RTSP.
     */
    public static final String GET_RTSP_URL = "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Preview.RTSP.av";



    public static final String GET_VOLUME = "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.Volume";
    /**
     * ApkGetVol and ApkGetMic are read with the get action like the other menu properties.
     */
    public static final String GET_SPEAKER_VOLUME = "http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.ApkGetVol";
    public static final String GET_RECORD_MIC="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=Camera.Menu.ApkGetMic";

    /**
     * GET_OTA_STATUS reads ApkOtaFwStatus and GET_PUSH_RESULT reads ApkOtaFwComplete.
     */
    public static final String GET_OTA_STATUS="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=ApkOtaFwStatus";
    public static final String GET_PUSH_RESULT="http://192.72.1.1/cgi-bin/Config.cgi?action=get&property=ApkOtaFwComplete";

    //For AiPro ADAS
    public static final String SET_ADAS="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Menu.ADAS&value=";

    /**
     * Each ADAS command sets one menu property and needs its value appended before sending.
     */
    public static final String SET_ADAS_LDWS="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Menu.LDWS&value=";

    public static final String SET_ADAS_FCWS="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Menu.FCWS&value=";

    public static final String SET_ADAS_SAG="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Menu.SAG&value=";

    public static final String SET_ADAS_AdasMark="http://192.72.1.1/cgi-bin/Config.cgi?action=set&property=Camera.Menu.AdasMark&value=";


}

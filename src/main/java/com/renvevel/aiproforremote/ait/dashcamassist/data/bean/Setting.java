/*
 * Holds a camera's settings as Gson-mapped strings. Each field is bound by @SerializedName to a
 * dotted key such as Camera.Menu.Volume, so the JSON key, not the Java field name, decides what
 * gets filled. A field whose key is missing from the parsed JSON stays null. Every value is kept
 * as raw text with no parsing or validation, so callers convert numbers and flags themselves. The
 * getters and setters only read and write their own field; none derive values or touch other
 * fields.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson builds instances with the implicit no-argument constructor
 * and sets the fields by reflection, without calling the setters.
 */
public class Setting {
    /**
     * Camera.Menu keys name menu items, and most field names repeat the key's last segment.
     * Renaming a field does not change what Gson reads, but editing the annotation string does.
     */
    @SerializedName("Camera.Menu.LoopingVideo")
    private String LoopingVideo;

    @SerializedName("Camera.Menu.VideoClipTime")
    private String VideoClipTime;

    @SerializedName("Camera.Menu.ApkGetMic")
    private String ApkGetMic;

    @SerializedName("Camera.Menu.Timelapse")
    private String Timelapse;
    @SerializedName("Camera.Menu.WDR")
    private String WDR;
    /**
     * Unlike its neighbours, this field's name differs from its key. It reads Camera.Menu.Parking,
     * and its accessors are getParkType and setParkType, so search for the key rather than the
     * field name when tracing where it is used.
     */
    @SerializedName("Camera.Menu.Parking")
    private String ParkType;
    @SerializedName("Camera.Menu.BootSound")
    private String BootSound;
    @SerializedName("Camera.Menu.Beep")
    private String Beep;
    @SerializedName("Camera.Menu.TimeFormat")
    private String TimeFormat;
    @SerializedName("Camera.Menu.TimeStamp")
    private String TimeStamp;
    @SerializedName("Camera.Menu.UserGuide")
    private String UserGuide;
    @SerializedName("Camera.Menu.ApkLanguage")
    private String ApkLanguage;
    @SerializedName("Camera.Menu.Flicker")
    private String Flicker;
    @SerializedName("Camera.Menu.LCDPower")
    private String LCDPower;
    @SerializedName("Camera.Menu.GSensor")
    private String GSensor;
    @SerializedName("Camera.Menu.GSensorPowerOnSens")
    private String GSensorPowerOnSens;
    @SerializedName("Camera.Menu.SpeedUnit")
    private String SpeedUnit;
    @SerializedName("Camera.Menu.EnCodingH265")
    private String EnCodingH265;
    @SerializedName("Camera.Menu.ApkGetSpeechSens")
    private String ApkGetSpeechSens;
    @SerializedName("Camera.Menu.ApkGetVol")
    private String ApkGetVol;
    /**
     * Volume and ApkGetVol read two separate keys. Nothing in this class keeps them in step, so
     * setting one leaves the other as it was.
     */
    @SerializedName("Camera.Menu.Volume")
    private String Volume;
    @SerializedName("Camera.Menu.PowerOffDelay")
    private String PowerOffDelay;
    @SerializedName("Camera.Menu.VideoQuality")
    private String VideoQuality;
    @SerializedName("Camera.Menu.SyncTime")
    private String SyncTime;
    @SerializedName("Camera.Menu.SpeedCamAlert")
    private String SpeedCamAlert;
    @SerializedName("Camera.Menu.LDWS")
    private String LDWS;
    @SerializedName("Camera.Menu.FCWS")
    private String FCWS;
    @SerializedName("Camera.Menu.SAG")
    private String SAG;
    @SerializedName("Camera.Menu.EV")
    private String EV;
    @SerializedName("Camera.Menu.ISO")
    private String ISO;
    @SerializedName("Camera.Menu.GpsStamp")
    private String GpsStamp;
    @SerializedName("Camera.Menu.SpeedStamp")
    private String SpeedStamp;
    @SerializedName("Camera.Menu.MTD")
    private String MTD;
    @SerializedName("Camera.Menu.TimeZone")
    private String TimeZone;
    @SerializedName("Camera.Menu.WiFi")
    private String WiFi;
    @SerializedName("Camera.Menu.ApkPwrOnWifi")
    private String ApkPwrOnWifi;
    @SerializedName("Camera.Menu.AdasMark")
    private String AdasMark;
    @SerializedName("Camera.Menu.ADAS")
    private String ADAS;
    @SerializedName("Camera.Menu.EDOG")
    private String EDOG;
    @SerializedName("Camera.Menu.Video")
    private String Video;
    @SerializedName("Camera.Menu.UIMode")
    private String UIMode;
    @SerializedName("Camera.Menu.VideoRes")
    private String VideoRes;
    /**
     * The list arrives as one string under a single key, and it stays that way here; any splitting
     * into entries happens outside this class.
     */
    @SerializedName("Camera.Menu.ApkLanguageList")
    private String ApkLanguageList;
    /**
     * Kept as the exact text found under its key. This class does not compare or parse versions.
     */
    @SerializedName("Camera.Menu.FWversion")
    private String FWversion;
    @SerializedName("Camera.Menu.ApkBranchId")
    private String ApkBranchId;
    @SerializedName("Camera.Menu.ApkGetAccLine")
    private String ApkGetAccLine;
    @SerializedName("Camera.Menu.SoundRecord")
    private String SoundRecord;

    /**
     * The sys.info keys belong to a different namespace from the Camera.Menu ones but land in the
     * same object. Gson fills whichever fields match the keys in the response, so a response with
     * only one group leaves the other group null.
     */
    @SerializedName("sys.info.proj")
    private String proj;
    @SerializedName("sys.info.cust")
    private String cust;

    /**
     * SSID and PassWD are read from Camera.WiFi keys rather than Camera.Menu, so they are filled
     * only when the response uses that prefix.
     */
    @SerializedName("Camera.WiFi.SSID")
    private String SSID;
    @SerializedName("Camera.WiFi.PassWD")
    private String PassWD;

    /**
     * Setters only assign the field. They do not check the value against anything, and they never
     * update another field.
     */
    public void setLoopingVideo(String LoopingVideo){
        this.LoopingVideo=LoopingVideo;
    }

    /**
     * Returns null until either the setter runs or Gson finds the key in parsed JSON.
     */
    public String getLoopingVideo(){
        return this.LoopingVideo;
    }

    public String getVideoClipTime() {
        return VideoClipTime;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * on the left refers to the field, not the argument.
     */
    public void setVideoClipTime(String videoClipTime) {
        VideoClipTime = videoClipTime;
    }

    public void setApkGetMic(String ApkGetMic){
        this.ApkGetMic=ApkGetMic;
    }
    public String getApkGetMic(){
        return this.ApkGetMic;
    }

    public void setTimelapse(String Timelapse){
        this.Timelapse=Timelapse;
    }
    public String getTimelapse(){
        return Timelapse;
    }

    public void setWDR(String WDR){
        this.WDR=WDR;
    }
    public String getWDR(){
        return WDR;
    }

    public void setParkType(String ParkType){
        this.ParkType=ParkType;
    }
    /**
     * Returns the value read from the Camera.Menu.Parking key, despite the accessor's name.
     */
    public String getParkType(){
        return ParkType;
    }

    public void setBootSound(String BootSound){
        this.BootSound=BootSound;
    }
    public String getBootSound(){
        return BootSound;
    }

    public void setBeep(String Beep){
        this.Beep=Beep;
    }
    public String getBeep(){
        return Beep;
    }

    public void setTimeFormat(String TimeFormat){
        this.TimeFormat=TimeFormat;
    }
    public String getTimeFormat(){
        return TimeFormat;
    }

    public void setTimeStamp(String TimeStamp){
        this.TimeStamp=TimeStamp;
    }
    public String getTimeStamp(){
        return TimeStamp;
    }

    public void setApkLanguage(String ApkLanguage){
        this.ApkLanguage=ApkLanguage;
    }
    public String getApkLanguage(){
        return ApkLanguage;
    }

    public void setFlicker(String Flicker){
        this.Flicker=Flicker;
    }
    public String getFlicker(){
        return Flicker;
    }

    public void setLCDPower(String LCDPower){
        this.LCDPower=LCDPower;
    }
    public String getLCDPower(){
        return LCDPower;
    }

    public void setGSensor(String GSensor){
        this.GSensor=GSensor;
    }
    public String getGSensor(){
        return GSensor;
    }

    /**
     * This field reads a different key from GSensor, so the two are independent, and writing one
     * leaves the other unchanged.
     */
    public void setGSensorPowerOnSens(String GSensorPowerOnSens){
        this.GSensorPowerOnSens=GSensorPowerOnSens;
    }
    public String getGSensorPowerOnSens(){
        return GSensorPowerOnSens;
    }

    public void setSpeedUnit(String SpeedUnit){
        this.SpeedUnit=SpeedUnit;
    }
    public String getSpeedUnit(){
        return SpeedUnit;
    }

    public void setEnCodingH265(String EnCodingH265){
        this.EnCodingH265=EnCodingH265;
    }
    public String getEnCodingH265(){
        return EnCodingH265;
    }

    public void setUserGuide(String UserGuide){
        this.UserGuide=UserGuide;
    }
    public String getUserGuide(){
        return UserGuide;
    }

    public void setApkGetSpeechSens(String ApkGetSpeechSens){
        this.ApkGetSpeechSens=ApkGetSpeechSens;
    }
    public String getApkGetSpeechSens(){
        return ApkGetSpeechSens;
    }

    public void setApkGetVol(String ApkGetVol){
        this.ApkGetVol=ApkGetVol;
    }
    public String getApkGetVol(){
        return ApkGetVol;
    }

    /**
     * Returns the Camera.Menu.Volume text as received; for example, "5" stays the String "5".
     * Turning it into the Integer used by SettingUi.volume is left to callers, and a null result
     * means the key was missing.
     */
    public String getVolume() {
        return Volume;
    }

    /**
     * Assigns the field without this., which works only because the parameter name differs from
     * the field in case, as in setVideoClipTime.
     */
    public void setVolume(String volume) {
        Volume = volume;
    }

    public void setPowerOffDelay(String PowerOffDelay){
        this.PowerOffDelay=PowerOffDelay;
    }
    public String getPowerOffDelay(){
        return PowerOffDelay;
    }

    public void setVideoQuality(String VideoQuality){
        this.VideoQuality=VideoQuality;
    }
    public String getVideoQuality(){
        return VideoQuality;
    }

    public void setSyncTime(String SyncTime){
        this.SyncTime=SyncTime;
    }
    public String getSyncTime(){
        return SyncTime;
    }

    public void setSpeedCamAlert(String SpeedCamAlert){
        this.SpeedCamAlert=SpeedCamAlert;
    }
    public String getSpeedCamAlert(){
        return SpeedCamAlert;
    }

    public void setLDWS(String LDWS){
        this.LDWS=LDWS;
    }
    public String getLDWS(){
        return LDWS;
    }

    public void setFCWS(String FCWS){
        this.FCWS=FCWS;
    }
    public String getFCWS(){
        return FCWS;
    }

    public void setSAG(String SAG){
        this.SAG=SAG;
    }
    public String getSAG(){
        return SAG;
    }

    public void setEV(String EV){
        this.EV=EV;
    }
    public String getEV(){
        return EV;
    }

    public void setISO(String ISO){
        this.ISO=ISO;
    }
    public String getISO(){
        return ISO;
    }

    public void setGpsStamp(String GpsStamp){
        this.GpsStamp=GpsStamp;
    }
    public String getGpsStamp(){
        return GpsStamp;
    }

    public void setSpeedStamp(String SpeedStamp){
        this.SpeedStamp=SpeedStamp;
    }
    public String getSpeedStamp(){
        return SpeedStamp;
    }

    public void setMTD(String MTD){
        this.MTD=MTD;
    }
    public String getMTD(){
        return MTD;
    }

    /**
     * Time-zone text is stored unchanged; this class does not convert it to a Java time-zone
     * object.
     */
    public void setTimeZone(String TimeZone){
        this.TimeZone=TimeZone;
    }
    public String getTimeZone(){
        return TimeZone;
    }

    public void setWiFi(String WiFi){
        this.WiFi=WiFi;
    }
    public String getWiFi(){
        return WiFi;
    }

    public void setApkPwrOnWifi(String ApkPwrOnWifi){
        this.ApkPwrOnWifi=ApkPwrOnWifi;
    }
    public String getApkPwrOnWifi(){
        return ApkPwrOnWifi;
    }

    public void setAdasMark(String AdasMark){
        this.AdasMark=AdasMark;
    }
    public String getAdasMark(){
        return AdasMark;
    }

    public void setADAS(String ADAS){
        this.ADAS=ADAS;
    }
    public String getADAS(){
        return ADAS;
    }

    public void setEDOG(String EDOG){
        this.EDOG=EDOG;
    }
    public String getEDOG(){
        return EDOG;
    }

    public void setVideo(String Video){
        this.Video=Video;
    }
    public String getVideo(){
        return Video;
    }

    public void setUIMode(String UIMode){
        this.UIMode=UIMode;
    }
    public String getUIMode(){
        return UIMode;
    }

    public void setVideoRes(String VideoRes){
        this.VideoRes=VideoRes;
    }
    public String getVideoRes(){
        return VideoRes;
    }

    public void setApkLanguageList(String ApkLanguageList){
        this.ApkLanguageList=ApkLanguageList;
    }
    public String getApkLanguageList(){
        return ApkLanguageList;
    }

    /**
     * Overwrites the stored version text. A later Gson parse into a new instance does not see this
     * change.
     */
    public void setFWversion(String FWversion){
        this.FWversion=FWversion;
    }
    /**
     * Returns null if the parsed JSON had no Camera.Menu.FWversion key.
     */
    public String getFWversion(){
        return FWversion;
    }

    public void setApkBranchId(String ApkBranchId){
        this.ApkBranchId=ApkBranchId;
    }
    public String getApkBranchId(){
        return ApkBranchId;
    }

    public void setApkGetAccLine(String ApkGetAccLine){
        this.ApkGetAccLine=ApkGetAccLine;
    }
    public String getApkGetAccLine(){
        return ApkGetAccLine;
    }

    /**
     * Sets only the SSID field; PassWD is stored separately and must be set on its own.
     */
    public void setSSID(String SSID){
        this.SSID=SSID;
    }
    public String getSSID(){
        return SSID;
    }

    /**
     * Stores the text as given, with no masking or checking; it is an ordinary String field like
     * every other setting.
     */
    public void setPassWD(String PassWD){
        this.PassWD=PassWD;
    }
    public String getPassWD(){
        return PassWD;
    }

    /**
     * The accessors for SoundRecord come after the Wi-Fi accessors, but declaration order has no
     * effect on Gson mapping.
     */
    public String getSoundRecord() {
        return SoundRecord;
    }

    /**
     * Same case-only difference between the parameter and the field as in setVolume.
     */
    public void setSoundRecord(String soundRecord) {
        SoundRecord = soundRecord;
    }

    /**
     * Returns the text from the sys.info.proj key, or null when that key was missing.
     */
    public String getProj() {
        return proj;
    }

    public void setProj(String proj) {
        this.proj = proj;
    }

    /**
     * Returns the text from the sys.info.cust key, or null when that key was missing.
     */
    public String getCust() {
        return cust;
    }

    public void setCust(String cust) {
        this.cust = cust;
    }
}

/*
 * Connects the settings screen to the connected dashcam. For a write, one non-null field of a
 * SettingUi is turned into a device property key and value, chosen per device model from
 * DeviceManager and the PropertyToSettingUi tables, and sent through SettingsRepository. For a
 * read, property2UiBean converts the returned Setting into indices and flags on a new cached
 * settingUi, which is then published through currentSettingUiLiveData. All write and read paths
 * share that cached object. Outcomes of property writes, time setting, SD formatting and factory
 * reset go out through the public result events. getAllProperty has to fill the cache before a
 * resolution change is made.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.viewmodel;

import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_2;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_3;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_4;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_7;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_8;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_9;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.searchStrInArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renvevel.aiproforremote.ait.dashcamassist.data.SingleLiveEvent;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.Setting;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.SettingUi;
import com.renvevel.aiproforremote.ait.dashcamassist.data.repository.SettingsRepository;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam1015;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2031C;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam21601;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam21820;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam3572;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DvrDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.blankj.utilcode.util.LogUtils;

import java.util.Date;
import java.util.function.Consumer;

import javax.inject.Inject;

public class CommonSettingViewModel extends ViewModel {
    /**
     * Observers receive the whole cached SettingUi after each successful read, and after each
     * successful write that reports success.
     */
    private final MutableLiveData<SettingUi> currentSettingUiLiveData = new MutableLiveData<>();
    /**
     * Reports true or false for a property write when no Consumer callback was passed.
     */
    public SingleLiveEvent<Boolean> setPropertyResult = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> setTimeResult = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> formatResult = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> factoryResetResult = new SingleLiveEvent<>();
    private SettingsRepository settingsRepository;
    /**
     * Null until the first successful read or full-result write. property2UiBean replaces it
     * wholesale; only a resolution change edits it in place.
     */
    private SettingUi settingUi;

    @Inject
    public CommonSettingViewModel(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    public LiveData<SettingUi> getCurrentSettingUiLiveData() {
        return currentSettingUiLiveData;
    }

    /**
     * Acts only on resolutionSwitch and ignores every other field. The outcome goes to the
     * consumer instead of setPropertyResult. resolutionSwitch must be 0 to 2; for example, 1 sends
     * Videores=2560x1440P30.
     */
    public void setProperty(SettingUi settingUi, Consumer<Boolean> consumer){
        if(settingUi == null){
            return;
        }
        if(settingUi.resolutionSwitch !=null){
            //分辨率切换
            String resolutionValue = PROPERTY_VALUE_9[settingUi.resolutionSwitch];
            // Updates the cached UI state before the device confirms; a failed write reloads it
            // from the device. Throws NullPointerException if no properties have been loaded
            // yet.
            this.settingUi.resolutionSwitch = settingUi.resolutionSwitch;
            // setProperty2 returns only a success flag, so on success the cache is not rebuilt
            // from the device and the value assigned above is what gets published.
            setProperty2("Videores", resolutionValue, consumer);
        }
    }
    /**
     * 根据SettingUi的属性类型设置run属性值
     */
    public void setProperty(SettingUi settingUi){
        // Fields are checked in a fixed order, and each later non-null field overwrites key and
        // value, so only the last one set is written. Callers should set exactly one field. A
        // resolution change returns early, before the parking and motion checks run.
        if(settingUi == null){
            return;
        }
        // Empty key and value mean no field was set, and the final guard then skips the write.
        String key = "";
        String value = "";
        if(settingUi.recordSoundSwitch != null){
            // The key comes from the device object. DashCam21820 expects mute or unmute; other
            // models expect ON or OFF.
            key = DeviceManager.getInstance().getDevice().getRecordSettingSetProperty();
            if(DeviceManager.getInstance().getDevice() instanceof DashCam21820){
                value = settingUi.recordSoundSwitch ? "unmute" : "mute";
            }else{
                value = settingUi.recordSoundSwitch ? "ON" : "OFF";
            }
        }

        if(settingUi.recordLength != null){
            // DashCam21601 offers 1, 3 or 5 minutes and other models 1, 2 or 3. For example, index
            // 2 sends LoopingVideo=5MIN on a 21601 and 3MIN elsewhere.
            if(DeviceManager.getInstance().getDevice() instanceof DashCam21601) {
                value = PROPERTY_VALUE_4[settingUi.recordLength];
            }else{
                value = PROPERTY_VALUE_3[settingUi.recordLength];
            }
            key = "LoopingVideo";
        }
        if (settingUi.volume != null){
            // The key and the value table both come from the device, so the index is read against
            // that model's own array and must fall within its bounds.
            String[] volumeSetValues = DeviceManager.getInstance().getDevice().getVolumeSetValues();
            key = DeviceManager.getInstance().getDevice().getVolumeSettingSetProperty();
            value = volumeSetValues[settingUi.volume];
        }
        if(settingUi.knockSensitive != null){
            // DashCam1015 uses OFF/LOW/MID/HIGH; other models use OFF/LEVEL4/LEVEL2/LEVEL0. For
            // example, index 1 sends GSensor=LOW or GSensor=LEVEL4.
            if(DeviceManager.getInstance().getDevice() instanceof DashCam1015){
                value = PROPERTY_VALUE_8[settingUi.knockSensitive];
            }else {
                value = PROPERTY_VALUE_7[settingUi.knockSensitive];
            }
            key = "GSensor";
        }

        if(settingUi.timeLapseSwitch != null){
            key = "Timelapse";
            value = settingUi.timeLapseSwitch ? "ON" : "OFF";
        }
        if(settingUi.adasSwitch != null){
            key = "ADAS";
            value = settingUi.adasSwitch ? "ON" : "OFF";
        }
        if(settingUi.resolutionSwitch != null){
            //分辨率切换
            String resolutionValue = PROPERTY_VALUE_9[settingUi.resolutionSwitch];
            this.settingUi.resolutionSwitch = settingUi.resolutionSwitch;
            // Same early cache update as the Consumer overload; with a null consumer, the outcome
            // goes to setPropertyResult.
            setProperty2("Videores", resolutionValue,null);
            //如果有分辨率的参数就不执行后面的设置了
            return;
        }
        if(settingUi.parkingSwitch != null){
            key = "GSensorPowerOnSens";
            value = settingUi.parkingSwitch ? "ON" : "OFF";
        }
        if(settingUi.motionDetection != null){
            key = "MTD";
            value = settingUi.motionDetection ? "ON" : "OFF";
        }
        if(settingUi.parkingOptions != null){
            // DashCam2031C and DashCam3572 use a GSensorPowerOnSens key with the LEVEL table.
            // Other models use PowerOnGsensorSensitivity with OFF/LOW/MID/HIGH, matching how
            // property2UiBean reads parkingOptions back.
            if( DeviceManager.getInstance().getDevice() instanceof DashCam2031C ||
                    DeviceManager.getInstance().getDevice() instanceof DashCam3572)
            {
                key = "Camera.Menu.GSensorPowerOnSens";
                value = PROPERTY_VALUE_7[settingUi.parkingOptions];

            }else {
                key = "Camera.Menu.PowerOnGsensorSensitivity";
                value = PROPERTY_VALUE_8[settingUi.parkingOptions];
            }
        }

        if(!key.isEmpty() && !value.isEmpty()){
            setProperty(key, value);
        }
    }

    /**
     * 根据key 和 value 设置run的参数
     */
    public void setProperty(String key, String value){
        // The repository returns the device's full Setting after the write. On success, the cache
        // is rebuilt from it before the result and the new state are posted, so observers see the
        // device's actual values. A null Setting reports false without a reload. An error reports
        // false and reloads everything, so the UI falls back to the device's state.
        settingsRepository.setProperty(key, value).subscribe(
                setting -> {
                    if(setting != null){
                        property2UiBean(setting);
                        setPropertyResult.setValue(true);
                        currentSettingUiLiveData.setValue(settingUi);
                    }else{
                        setPropertyResult.setValue(false);
                    }
                },
                e -> {
                    e.printStackTrace();
                    setPropertyResult.setValue(false);
                    getAllProperty();
                }
        );
    }
    /**
     * The repository returns only a Boolean. On success, the cache is published as it stands. On
     * false or error, the outcome goes to the consumer if one was given, otherwise to
     * setPropertyResult, and getAllProperty then reloads the cache to undo the early local change.
     */
    public void setProperty2(String key, String value, Consumer<Boolean> consumer) {
        settingsRepository.setProperty2(key, value).subscribe(
                aBoolean -> {
                    if(aBoolean){
                        if(consumer != null){
                            consumer.accept(true);
                        }else{
                            setPropertyResult.setValue(true);
                        }
                        currentSettingUiLiveData.setValue(settingUi);
                    }else{
                        if(consumer != null){
                            consumer.accept(false);
                        }else{
                            setPropertyResult.setValue(false);
                        }
                        getAllProperty();
                    }
                },
                e -> {
                    e.printStackTrace();
                    if(consumer != null){
                        consumer.accept(false);
                    }else{
                        setPropertyResult.setValue(false);
                    }
                    getAllProperty();
                }
        );
    }
    /**
     * 获取run属性并赋值给settingUi类
     */
    public void getAllProperty(){

        // On success, the cache is rebuilt and published. On error, the trace is printed and the
        // LiveData keeps its last value.
        settingsRepository.getAllProperty().subscribe(
                setting -> {
                    LogUtils.d("getAllProperty: " + setting.toString());
                    property2UiBean(setting);
                    currentSettingUiLiveData.setValue(settingUi);
                },
                e -> {
                    e.printStackTrace();
                }
        );
    }
    /**
     * 根据run属性值设置settingUi各个字段的值
     */
    private void property2UiBean(Setting setting){
        // Every field goes through searchStrInArray, so null or unknown strings become index 0 or
        // false. A switch is true only when its value matches "ON" at index 1: "on" gives true,
        // "1" gives false.
        settingUi = new SettingUi();
        String tmpStr = "";
        // The device decides which Setting field carries the microphone state.
        if(DeviceManager.getInstance().getDevice().getRecordSettingGetProperty().equals(DvrDevice.PROPERTY_APK_GET_MIC)) {
            tmpStr = setting.getApkGetMic();
        }else{
            tmpStr = setting.getSoundRecord();
        }
        settingUi.recordSoundSwitch = searchStrInArray(tmpStr, PROPERTY_VALUE_2) == 1;

        // DashCam1015 reports clip length in VideoClipTime; other models use LoopingVideo. After
        // that, only DashCam21601 changes which duration table is used.
        if(DeviceManager.getInstance().getDevice() instanceof  DashCam1015){
            tmpStr = setting.getVideoClipTime();
        }else {
            tmpStr = setting.getLoopingVideo();
        }
        if(DeviceManager.getInstance().getDevice() instanceof DashCam21601) {
            settingUi.recordLength = searchStrInArray(tmpStr, PROPERTY_VALUE_4);
        }else {
            settingUi.recordLength = searchStrInArray(tmpStr, PROPERTY_VALUE_3);
        }

        if(DeviceManager.getInstance().getDevice().getVolumeSettingGetProperty().equals(DvrDevice.PROPERTY_APK_GET_VOL)){
            tmpStr = setting.getApkGetVol();
        }else{
            tmpStr = setting.getVolume();
        }

        // Reads use the device's get table, which it supplies separately from the set table used
        // in setProperty.
        String[] volumeGetValues = DeviceManager.getInstance().getDevice().getVolumeGetValues();
        settingUi.volume = searchStrInArray(tmpStr, volumeGetValues);

        tmpStr = setting.getGSensor();
        if(DeviceManager.getInstance().getDevice() instanceof DashCam1015){
            settingUi.knockSensitive = searchStrInArray(tmpStr, PROPERTY_VALUE_8);
        }else {
            settingUi.knockSensitive = searchStrInArray(tmpStr, PROPERTY_VALUE_7);
        }

        tmpStr = setting.getTimelapse();
        settingUi.timeLapseSwitch = searchStrInArray(tmpStr, PROPERTY_VALUE_2) == 1;

        tmpStr = setting.getADAS();
        settingUi.adasSwitch = searchStrInArray(tmpStr, PROPERTY_VALUE_2) == 1;

        tmpStr = setting.getVideoRes();
        settingUi.resolutionSwitch = searchStrInArray(tmpStr, PROPERTY_VALUE_9);


        // DashCam1015 maps parking sensitivity to parkingOptions with OFF/LOW/MID/HIGH, and
        // DashCam2031C or DashCam3572 with the LEVEL table. Every other model fills only
        // parkingSwitch, from an ON/OFF value.
        tmpStr = setting.getGSensorPowerOnSens();
        if(DeviceManager.getInstance().getDevice() instanceof DashCam1015){
            settingUi.parkingOptions = searchStrInArray(tmpStr, PROPERTY_VALUE_8);
        }else {
            if (DeviceManager.getInstance().getDevice() instanceof DashCam2031C ||
                    DeviceManager.getInstance().getDevice() instanceof DashCam3572) {
                settingUi.parkingOptions = searchStrInArray(tmpStr, PROPERTY_VALUE_7);
            } else {
                settingUi.parkingSwitch = searchStrInArray(tmpStr, PROPERTY_VALUE_2) == 1;
            }
        }
        tmpStr = setting.getMTD();
        // Motion detection is read only for DashCam1015 and only when reported. Otherwise it keeps
        // the new SettingUi's default.
        if(tmpStr != null){
            if (DeviceManager.getInstance().getDevice() instanceof DashCam1015) {
                settingUi.motionDetection = searchStrInArray(tmpStr, PROPERTY_VALUE_2) == 1;
            }
        }

    }

    /**
     * 根据传入的date设置时间
     */
    public void setTime(Date date) {
        // Forwards the repository's result. An error reports false.
        settingsRepository.setTime(date).subscribe(
                res -> {
                    setTimeResult.setValue(res);
                },
                e -> {
                    e.printStackTrace();
                    setTimeResult.setValue(false);
                }
        );
    }

    /**
     * 格式化sd卡
     */
    public void formatSdCard(){
        // Forwards the repository's result. An error reports false.
        settingsRepository.formatSdCard().subscribe(
                res -> {
                    formatResult.setValue(res);
                },
                e -> {
                    e.printStackTrace();
                    formatResult.setValue(false);
                }
        );
    }

    /**
     * 恢复出厂设置
     */
    public void factoryReset(){
        // Forwards the repository's result. An error reports false.
        settingsRepository.factoryReset().subscribe(
                res -> {
                    factoryResetResult.setValue(res);
                },
                e -> {
                    e.printStackTrace();
                    factoryResetResult.setValue(false);
                }
        );
    }
}

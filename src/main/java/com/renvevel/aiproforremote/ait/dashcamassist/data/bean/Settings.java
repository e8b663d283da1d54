package com.renvevel.aiproforremote.ait.dashcamassist.data.bean;

/**
 * One camera property and its value as read or written through Config.cgi, e.g.
 * Net.WIFI_AP.SSID=name; both stay the camera's raw strings.
 */
public class Settings {
    /**
     * The property name is fixed at construction. Only the value changes when it is edited.
     */
    private final String property;
    private String value;

    public Settings(String property, String value) {
        this.property = property;
        this.value = value;
    }

    public String getProperty() {
        return property;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Wraps one string tag for an event bus, with the known tags kept as constants; a message carries
 * nothing but this tag, so the text alone tells one event from another.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.data.bean;

public class EventBusMessage {
    /**
     * The tag values differ in case and style (FOREGROUND is lowercase), so pass the constant
     * rather than retyping its text.
     */
    public static final String REPLAY = "Replay";
    public static final String BACKGROUND = "Background";
    public static final String FOREGROUND = "foreground";
    public static final String SHOULD_EXIT_ALBUM = "ShouldExitAlbum";
    public static final String START_ALBUM_HEART_BEAT = "start_album_heart_beat";
    public static final String START_GLOBAL_HEART_BEAT = "start_global_heart_beat";
    public static final String DEVICE_CHANGE = "DEVICE_CHANGE";

    public static final String IS_RECORDING = "IS_RECORDING";
    public static final String IS_NOT_RECORDING = "IS_NOT_RECORDING";

    /**
     * Mutable through setMessage, so changing an instance that was already posted changes the tag
     * seen by anyone still holding that reference.
     */
    private String message;

    public EventBusMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

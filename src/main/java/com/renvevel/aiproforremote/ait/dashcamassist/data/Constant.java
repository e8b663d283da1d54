/*
 * Defines the file-type strings, plus a @FileType annotation that lets Android lint flag String
 * arguments that are not one of these five values.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.data;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Constant {

    public static final String TYPE_PARKING = "Parking";
    public static final String TYPE_NORMAL = "Normal";
    public static final String TYPE_EVENT = "Event";
    public static final String TYPE_PHOTO = "Photo";
    public static final String TYPE_TIME_LAPSE = "Lapse";

    /**
     * SOURCE retention drops the annotation after compilation, so nothing checks the value at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_NORMAL, TYPE_EVENT, TYPE_PARKING, TYPE_PHOTO, TYPE_TIME_LAPSE})
    public @interface FileType {
    }


}

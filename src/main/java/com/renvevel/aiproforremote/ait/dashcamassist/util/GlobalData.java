/*
 * Holds shared path settings for saved media: a folder name per recording type, the "Aipro/" base
 * folder, and an app storage path that is set once. Each getLocal...Dir getter refuses to run
 * until initFileDataPath has stored localDataPath. It then builds DCIM/Aipro/<type folder> in
 * public storage, creates it if absent, and returns it. The folders do not sit under
 * localDataPath; that field only serves as the sign that initialisation happened.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class GlobalData
{
    public static final String DTCF_DIR_PHOTO = "Photo";
    public static final String DTCF_DIR_NORMAL = "Normal";
    public static final String DTCF_DIR_EVENT = "Event";
    public static final String DTCF_DIR_PARKING = "Parking";
    public static final String DTCF_DIR_LAPSE = "Lapse";

    /**
     * Public and not final, so a change here alters every directory built afterwards. The trailing
     * slash lets a type folder name be appended directly.
     */
    public static String DOWNLOAD_PATH = "Aipro"  + "/";
    public enum hiDTCF_DIR_E
    {
        DTCF_DIR_NORM_FRONT,
        DTCF_DIR_NORM_FRONT_SUB,
        DTCF_DIR_EMR_FRONT,
        DTCF_DIR_EMR_FRONT_SUB,
        DTCF_DIR_PARK_FRONT,
        DTCF_DIR_PARK_FRONT_SUB,
        DTCF_DIR_EMR_REAR,
        DTCF_DIR_EMR_REAR_SUB,
        DTCF_DIR_NORM_REAR,
        DTCF_DIR_NORM_REAR_SUB,
        DTCF_DIR_PARK_REAR,
        DTCF_DIR_PARK_REAR_SUB,
        DTCF_DIR_PHOTO_FRONT,
        DTCF_DIR_PHOTO_REAR,
        DTCF_DIR_BUTT ,
    }

    /**
     * The app-specific external files directory; the getters below read it only as an initialised
     * flag.
     */
    public static File localDataPath;

    // 仅初始化一次
    public static void initFileDataPath(Context context) {
        // Once set, later calls are ignored even with another Context. getExternalFilesDir can
        // return null when shared storage is unavailable, and then a later call tries again.
        if (localDataPath == null) {
            localDataPath = context.getExternalFilesDir(null);
        }
    }

    static public File getLocalPictureDir() {
        // This unchecked exception reaches callers; DownloadUtil.downloadPhoto catches it and
        // reports a failed download.
        if (localDataPath == null)
            throw new RuntimeException("未初始化，请调用 initFileDataPath");

        // Public DCIM + "/" + "Aipro/" + "Photo" gives the folder .../DCIM/Aipro/Photo.
        File rv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator
                + DOWNLOAD_PATH + GlobalData.DTCF_DIR_PHOTO);
        if (!rv.exists()) {
            // The result of mkdirs is not checked; the File is returned either way.
            rv.mkdirs();
        }
        return rv;
    }

    static public File getLocalVideoDir() {
        if (localDataPath == null)
            throw new RuntimeException("未初始化，请调用 initFileDataPath");

        // Same pattern as getLocalPictureDir with "Normal"; the event, parking and lapse getters
        // below differ only in folder name.
        File rv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator
                + DOWNLOAD_PATH + GlobalData.DTCF_DIR_NORMAL);
        if (!rv.exists()) {
            rv.mkdirs();
        }
        return rv;
    }

    static public File getLocalEventVideoDir() {
        if (localDataPath == null)
            throw new RuntimeException("未初始化，请调用 initFileDataPath");

        File rv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator
                + DOWNLOAD_PATH + GlobalData.DTCF_DIR_EVENT);
        if (!rv.exists()) {
            rv.mkdirs();
        }
        return rv;
    }

    static public File getLocalParkingVideoDir() {
        if (localDataPath == null)
            throw new RuntimeException("未初始化，请调用 initFileDataPath");

        File rv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator
                + DOWNLOAD_PATH + GlobalData.DTCF_DIR_PARKING);
        if (!rv.exists()) {
            rv.mkdirs();
        }
        return rv;
    }

    static public File getLocalLapseVideoDir() {
        if (localDataPath == null)
            throw new RuntimeException("未初始化，请调用 initFileDataPath");

        File rv = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator
                + DOWNLOAD_PATH + GlobalData.DTCF_DIR_LAPSE);
        if (!rv.exists()) {
            rv.mkdirs();
        }
        return rv;
    }
}

/*
 * Copies an existing image or video file into the shared media store under DCIM/Camera and tells
 * the media scanner about the resulting uri. saveImgToAlbum and saveVideoToAlbum stamp the current
 * time and hand it to insertImage or insertVideo. Those insert a pending row, stream the file's
 * bytes into it and then clear the pending flag. getImageContentValues and getVideoContentValues
 * only build column maps from a file's name, path and size. copyFileAfterQ writes a file into an
 * existing uri, only on API 30 and above with a matching target SDK.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class SaveUtils {
    private static final String TAG = "SaveUtils";

    /**
     * Returns true once insertImage returns and the scan broadcast is sent without an exception;
     * any exception is printed and false comes back. The source file is copied, not moved, so it
     * stays where it was.
     */
    public static boolean saveImgToAlbum(Context context, String imageFile) {
        Log.d(TAG, "saveImgToAlbum() imageFile = [" + imageFile + "]");
        boolean result = false;
        //插入图库
        try {
            // The current wall-clock time in milliseconds.
            Uri uri = insertImage(context, new File(imageFile), System.currentTimeMillis());
            //更新图库
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Uri insertImage(Context context, File imageFile, long time) {
        Uri insertUri;
        final ContentResolver resolver = context.getContentResolver();
        final ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.TITLE, imageFile.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, time);
        // DATE_TAKEN keeps milliseconds while these two columns take seconds, so a time of
        // 1700000000123 ms is stored here as 1700000000.
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.Images.Media.DATE_ADDED, time / 1000);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        // While pending, the row stays hidden from other apps until the update below resets it to 0.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        // From Android Q the row goes to the primary external volume by name; older versions use
        // the legacy external content uri. A null result skips the copy, and null is returned.
        insertUri = resolver.insert(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values);
        if (insertUri != null) {
            try {
                // try-with-resources closes the stream before the pending flag is cleared, so the
                // row is only published after all bytes are flushed. A null stream skips the copy
                // but the flag is still cleared.
                try (final OutputStream imageOut = resolver.openOutputStream(insertUri)) {
                    if (imageOut != null) {
                        Files.copy(imageFile.toPath(), imageOut);
                    }
                }
                // After clear() the update carries only IS_PENDING, leaving the columns set at
                // insert untouched. If the copy or update throws, the error is printed and the uri
                // is still returned.
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(insertUri, values, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return insertUri;
    }

    /**
     * Follows the same insert, copy and publish sequence as insertImage, but for the video
     * collection, with the MIME type taken from the file extension.
     */
    public static Uri insertVideo(Context context, File videoFile, long time) {
        Uri insertUri;
        final ContentResolver resolver = context.getContentResolver();
        final ContentValues values = new ContentValues();

        values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
        // The lowercased text after the last dot picks the type: clip.MOV gives mov and so
        // video/quicktime. A name with no dot yields the whole name, which falls to video/mp4 like
        // any other suffix.
        String suffix = videoFile.getName().substring(videoFile.getName().lastIndexOf(".") + 1).toLowerCase();
        if (suffix.equals("mov")) {
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/quicktime");
        } else {
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        }
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.Video.Media.DATE_ADDED, time / 1000);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        values.put(MediaStore.Video.Media.IS_PENDING, 1);
        insertUri = resolver.insert(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        : MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                values);
        if (insertUri != null) {
            try {
                try (final OutputStream videoOut = resolver.openOutputStream(insertUri)) {
                    if (videoOut != null) {
                        Files.copy(videoFile.toPath(), videoOut);
                    }
                }
                values.clear();
                values.put(MediaStore.Video.Media.IS_PENDING, 0);
                resolver.update(insertUri, values, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return insertUri;
    }

    /**
     * Builds an image column map without inserting it. The time goes unchanged into all three date
     * columns. DATA and SIZE come from the file's absolute path and current length, and
     * RELATIVE_PATH is added only on API 30 and above.
     */
    public static ContentValues getImageContentValues(File imageFile, long time) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        }
        values.put(MediaStore.Images.Media.TITLE, imageFile.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, time);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Images.Media.DATE_ADDED, time);
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
        values.put(MediaStore.Images.Media.SIZE, imageFile.length());
        return values;
    }

    /**
     * Video counterpart of saveImgToAlbum: true once insertVideo returns and the broadcast is
     * sent, false after any printed exception.
     */
    public static boolean saveVideoToAlbum(Context context, String videoFile) {
        Log.d(TAG, "saveVideoToAlbum() videoFile = [" + videoFile + "]");
        boolean result = false;

        try {
            Uri uri = insertVideo(context, new File(videoFile), System.currentTimeMillis());
            //更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Does nothing below API 30 or when the app targets a lower SDK. Otherwise it overwrites
     * localUri with the file's bytes in write mode and schedules the source file for deletion when
     * the JVM exits. IOException propagates to the caller.
     */
    private static void copyFileAfterQ(Context context, ContentResolver localContentResolver, File file, Uri localUri) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
                OutputStream outputStream = localContentResolver.openOutputStream(localUri, "w");
                Files.copy(file.toPath(), outputStream);
                outputStream.close();
                file.deleteOnExit();
            }
        }

    }

    /**
     * Video counterpart of getImageContentValues. The MIME type here is video/mp4 whatever the
     * extension, and DATA and SIZE are written through the Images column names.
     */
    public static ContentValues getVideoContentValues(File videoFile, long time) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        }
        values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Video.Media.DATE_ADDED, time);
        values.put(MediaStore.Images.Media.DATA, videoFile.getAbsolutePath());
        values.put(MediaStore.Images.Media.SIZE, videoFile.length());
        return values;
    }
}

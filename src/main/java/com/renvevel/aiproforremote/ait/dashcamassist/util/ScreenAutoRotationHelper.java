/*
 * Tracks the device's physical orientation only while the system auto-rotate setting is on. A
 * settings observer watches the accelerometer-rotation value and switches the orientation sensor
 * listener on or off as it changes, and register() applies the current setting once. Each known
 * reading is stored and forwarded to the listener set through setOnOrientationEventListener, and
 * callers pair register() with unregister(). isCanRotation is a standalone check on two angles.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.util;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.view.OrientationEventListener;

public class ScreenAutoRotationHelper {

    private Context context;
    private int currentOrientation;

    private OrientationEventListener orientationEventListener;
    private ContentObserver rotationObserver;
    private OnRotationChangeListener onRotationChangeListener;

    public ScreenAutoRotationHelper(final Context context) {

        this.context = context;

        orientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Stored before the unknown check, so getCurrentOrientation can return
                // ORIENTATION_UNKNOWN (-1), such as when the device lies flat, though the listener
                // never receives it.
                currentOrientation = orientation;
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                } else {
                    if (onRotationChangeListener != null) {
                        onRotationChangeListener.onChanged(orientation);
                    }
                }
            }
        };

        // Handler() binds to the constructing thread's looper, so the helper must be built on a
        // thread that has one, such as the main thread.
        rotationObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                if (isScreenAutoRotate(context) && orientationEventListener.canDetectOrientation()) {
                    orientationEventListener.enable();
                } else {
                    orientationEventListener.disable();
                }
            }
        };

    }

    /**
     * 注册监听
     */
    public void register() {
        // Descendant uris are included. The sensor is then enabled only if auto-rotate is already
        // on and a sensor can report orientation.
        context.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)
                , true, rotationObserver);
        if (isScreenAutoRotate(context)) {
            if (orientationEventListener.canDetectOrientation()) {
                orientationEventListener.enable();
            }
        }
    }

    /**
     * 取消注册监听
     */
    public void unregister() {
        context.getContentResolver().unregisterContentObserver(rotationObserver);
        if (orientationEventListener != null) orientationEventListener.disable();
    }

    public int getCurrentOrientation() {
        return currentOrientation;
    }

    /**
     * @return 是否可以发生旋转，角度差为80
     */
    public static boolean isCanRotation(int start, int end) {
        final int VOTATE_FUZZY = 80;
        // Angles are degrees 0-359, and 80 is the dead zone on either side of start, wrapping past
        // 0 and 360. Start 30 rejects end 100 (at most 110) and end 320 (at least 310), but
        // accepts end 300.
        if (start < VOTATE_FUZZY && (end <= start + VOTATE_FUZZY || end >= start + 360 - VOTATE_FUZZY)) {
            return false;
        }
        // Mirror case near 360: start 300 rejects end 10, since 10 is at most 80 - (360 - 300) =
        // 20.
        if (start >= 360 - VOTATE_FUZZY && (end >= start - VOTATE_FUZZY || end <= VOTATE_FUZZY - (360 - start))) {
            return false;
        }
        // Away from both edges, a plain difference below 80 blocks the rotation.
        if (Math.abs(start - end) < VOTATE_FUZZY) {
            return false;
        }
        return true;
    }

    public interface OnRotationChangeListener {
        void onChanged(int curOrientation);
    }

    /**
     * 设置方向变化监听
     */
    public void setOnOrientationEventListener(OnRotationChangeListener listener) {
        this.onRotationChangeListener = listener;
    }

    /**
     * Check whether the screen is auto rotate or not
     *
     * @param context a instance of context
     * @return boolean
     */
    public static boolean isScreenAutoRotate(Context context) {
        // A missing setting leaves the value at 0, so it reads as auto-rotate off.
        int currentRotateValue = 0;
        try {
            currentRotateValue = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return currentRotateValue == 1;
    }
}

/*
 * Shows short toasts through ToastUtils from either a string or a resource id. A null string is
 * dropped, and the context argument isn't read.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.util;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

public class ToastManager {

    public static void showShort(Context context, String msg) {
        if (msg == null) {
            return;
        }
        ToastUtils.showShort(msg);
    }

    public static void showShort(Context context, int msg) {
        ToastUtils.showShort(msg);
    }
}

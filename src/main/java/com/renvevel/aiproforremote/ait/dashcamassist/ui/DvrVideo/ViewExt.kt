/*
 * Extension functions that show a View, or hide it without keeping its space.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo

import android.view.View

/**
 * 显示View
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * 隐藏View，不占位
 */
fun View.gone() {
    visibility = View.GONE
}

/*
 * Holds one shared loading dialog: show builds it on first use and shows it, and dismiss closes it
 * and drops the reference so the next show builds a new one.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.manager

import androidx.fragment.app.FragmentManager
import com.renvevel.aiproforremote.ait.dashcamassist.dialog.LoadingDialog

object DialogManager {
    private var loadingDialog: LoadingDialog? = null

    fun showLoadingDialog(fragmentManager: FragmentManager) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog()
            loadingDialog?.setOnCancelListener {
            }
        }
        // An already-added dialog is not shown twice.
        if (loadingDialog?.isAdded == true) {
            return
        }
        loadingDialog?.show(fragmentManager, LoadingDialog.TAG)
    }

    fun dismissLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

}

/*
 * Runs a click only while a DVR is connected. onClick ignores a null view, shows a short toast
 * when NetworkStatusManager reports no DVR, and otherwise passes the view to the subclass's
 * onCustomClick.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.listener;

import android.view.View;

import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkStatusManager;
import com.renvevel.aiproforremote.ait.dashcamassist.util.ToastManager;

public abstract class OnCustomClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
        if (null == v)
        {
            return;
        }
        if (!NetworkStatusManager.isConnectedDVR())
        {
            ToastManager.showShort(v.getContext(), R.string.tip_dvr_not_connect);
            return;
        }
        onCustomClick(v);
    }

    public abstract void onCustomClick(View view);
}

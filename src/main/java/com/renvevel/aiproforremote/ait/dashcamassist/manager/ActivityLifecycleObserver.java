package com.renvevel.aiproforremote.ait.dashcamassist.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.EventBusMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Counts the started activities and tells the album screens when the app as a whole comes to the
 * foreground ("foreground") or goes to the background ("Background"), so they enter or leave the
 * camera's playback mode. A stop for a configuration change (rotation) is not a background.
 */
public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    /**
     * Only starts and stops are counted. The other callbacks take no part.
     */
    private int startedCount = 0;
    private boolean changingConfigurations = false;

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        // Posts only on the 0 to 1 step. Starting another activity while one is already running
        // posts nothing.
        if (startedCount == 1 && !changingConfigurations) {
            EventBus.getDefault().post(new EventBusMessage(EventBusMessage.FOREGROUND));
        }
        // Cleared after every start, so the flag only spans the stop and restart of a single
        // configuration change.
        changingConfigurations = false;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        // Read at stop time. In a rotation the old activity stops with this true, so the count
        // dropping to 0 and back to 1 posts nothing.
        changingConfigurations = activity.isChangingConfigurations();
        if (startedCount == 0 && !changingConfigurations) {
            EventBus.getDefault().post(new EventBusMessage(EventBusMessage.BACKGROUND));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}

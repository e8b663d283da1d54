package com.renvevel.aiproforremote.ait.dashcamassist.manager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point that hands out {@link GlideRequests}; the casts hold because the generated module
 * installs a request manager factory that builds GlideRequests.
 */
public final class GlideApp
{
    /**
     * No instances: the class only offers the static with methods.
     */
    private GlideApp()
    {
    }

    /**
     * Request manager for the given context's lifecycle (the activity's or the application's).
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context)
    {
        // The cast holds only while the generated module's request manager factory is in use.
        // Otherwise it throws ClassCastException.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * Request manager for the fragment or activity that holds the view.
     */
    @NonNull
    public static GlideRequests with(@NonNull View view)
    {
        return (GlideRequests) Glide.with(view);
    }
}

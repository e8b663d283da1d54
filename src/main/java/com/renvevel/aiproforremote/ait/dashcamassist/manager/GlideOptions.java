package com.renvevel.aiproforremote.ait.dashcamassist.manager;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options of this app's type, which {@link GlideRequests} keeps as its defaults.
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable
{
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options)
    {
        // super.apply returns this same object, so the cast holds and chained calls stay typed as
        // GlideOptions.
        return (GlideOptions) super.apply(options);
    }
}

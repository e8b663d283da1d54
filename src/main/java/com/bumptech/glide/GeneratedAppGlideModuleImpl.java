package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.GlideRequests;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The module Glide looks up by this name when it starts: it hands Glide's setup on to
 * {@link MyAppGlideModule} and makes every request manager a {@link GlideRequests}.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule
{
    private final MyAppGlideModule appGlideModule;

    // Glide creates this by reflection with the application context.
    public GeneratedAppGlideModuleImpl(Context context)
    {
        // The module is built once here, and every Glide callback below is forwarded to this one
        // instance.
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder)
    {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
          @NonNull Registry registry)
    {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled()
    {
        // MyAppGlideModule's answer decides whether Glide also reads modules declared in the
        // manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    // The modules MyAppGlideModule names in @Excludes, left out when manifest modules are loaded.
    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses()
    {
        return Collections.<Class<?>>singleton(OkHttpGlideModule.class);
    }

    @Override
    @NonNull
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory()
    {
        // Every RequestManager Glide builds is then a GlideRequests, which is what lets the casts
        // in GlideApp succeed.
        return GlideRequests::new;
    }
}

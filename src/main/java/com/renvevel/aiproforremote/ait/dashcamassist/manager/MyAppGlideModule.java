/*
 * Registers a Glide module that makes Glide fetch every URL image through a dedicated OkHttp
 * client, in place of the loader it would otherwise use for GlideUrl models.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.Excludes;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The OkHttp integration's own module is excluded, so its default client does not also register a
 * loader for the same model and compete with the one set up below.
 */
@Excludes(OkHttpGlideModule.class)
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Load images through OkHttp, one request per host at a time
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequestsPerHost(1);
        OkHttpClient client  = new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .build();
        // replace drops any loader already registered for GlideUrl to InputStream, so all network
        // image loads pass through this single-request-per-host client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}

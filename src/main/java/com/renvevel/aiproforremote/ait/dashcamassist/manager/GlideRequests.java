/*
 * A Glide RequestManager whose methods return GlideRequest instead of a plain RequestBuilder. as
 * creates each GlideRequest, and the typed helpers and load variants cast the superclass result,
 * which relies on the superclass building its requests through as. setRequestOptions makes sure
 * the stored default options are GlideOptions.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out {@link GlideRequest} builders.
 */
public class GlideRequests extends RequestManager
{
    /**
     * The lifecycle lets requests from this manager pause, resume and clear together with their
     * owner.
     */
    public GlideRequests(
          @NonNull
          Glide glide,
          @NonNull
          Lifecycle lifecycle,
          @NonNull
          RequestManagerTreeNode treeNode,
          @NonNull
          Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Returns a new builder on each call, so options set on one request do not leak into another.
     */
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(
          @NonNull
          Class<ResourceType> resourceClass)
    {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Merges options into the current defaults used by later requests; setDefaultRequestOptions
     * below replaces the defaults instead.
     */
    @NonNull
    @CheckResult
    public synchronized GlideRequests applyDefaultRequestOptions(
          @NonNull
          RequestOptions options)
    {
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    @NonNull
    public synchronized GlideRequests setDefaultRequestOptions(
          @NonNull
          RequestOptions options)
    {
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }

    /**
     * The listener is added to every request that this manager starts from now on.
     */
    @NonNull
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener)
    {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap()
    {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    /**
     * Requests an animated GIF result instead of a general Drawable.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif()
    {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable()
    {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Each load variant here starts a Drawable request, the same as asDrawable().load(model).
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap)
    {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable)
    {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string)
    {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri)
    {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file)
    {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId)
    {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url)
    {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model)
    {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model)
    {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * Returns a File request; download(model) is downloadOnly() with the model already set.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly()
    {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model)
    {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile()
    {
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * Stored options are always GlideOptions: a GlideOptions is kept as given, while a plain
     * RequestOptions is copied into a new GlideOptions through apply.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet)
    {
        if (toSet instanceof GlideOptions)
        {
            super.setRequestOptions(toSet);
        } else
        {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}

/*
 * A Glide request builder that keeps its own type through chained calls. Each option, transform,
 * listener and load method calls the same method on RequestBuilder and casts the result back to
 * GlideRequest<TranscodeType>. The cast holds because those superclass methods return this builder
 * or, once autoClone is on, a clone of it, and Object cloning keeps the runtime class. New
 * instances come from GlideRequests.as and from getDownloadOnlyRequest, so a chain started on
 * GlideRequests stays typed as GlideRequest throughout.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.manager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * The suppressed deprecation warnings come from overriding deprecated superclass methods such as
 * transforms, thumbnail(float) and load(URL).
 */
@SuppressWarnings({
      "unused",
      "deprecation"
})
public class GlideRequest<TranscodeType>
      extends RequestBuilder<TranscodeType>
      implements Cloneable
{
    // Starts a fresh builder for transcodeClass, bound to the given Glide instance and request
    // manager; GlideRequests.as creates builders this way.
    GlideRequest(
          Glide glide,
          RequestManager requestManager,
          Class<TranscodeType> transcodeClass,
          Context context)
    {
        super(glide, requestManager, transcodeClass, context);
    }

    // Copies the state of other into a new builder with a different transcode type;
    // getDownloadOnlyRequest uses it to turn the current request into a File request.
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other)
    {
        super(transcodeClass, other);
    }

    @NonNull
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest()
    {
        // Keeps this builder's model and options and applies DOWNLOAD_ONLY_OPTIONS on top, so the
        // result is a File instead of a decoded resource.
        return new GlideRequest<>(File.class, this)
          .apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    // Scales the target size by value, which must lie between 0 and 1; for a 400 by 200 target,
    // 0.5 loads the image at 200 by 100.
    @CheckResult
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(
          from = 0,
          to = 1) float value)
    {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(value);
    }

    @CheckResult
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag)
    {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @CheckResult
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag)
    {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    // When true, the load fails rather than fetching from the source if the resource is not
    // already cached.
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag)
    {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    // Chooses what is written to and read from the disk cache: the source data, the decoded
    // resource, both, or neither.
    @CheckResult
    public GlideRequest<TranscodeType> diskCacheStrategy(
          @NonNull
          DiskCacheStrategy strategy)
    {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    public GlideRequest<TranscodeType> priority(
          @NonNull
          Priority priority)
    {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    // Shown in the target while the load is running.
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable)
    {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @CheckResult
    public GlideRequest<TranscodeType> placeholder(int resourceId)
    {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    // Shown instead of loading when the model is null.
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable)
    {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @CheckResult
    public GlideRequest<TranscodeType> fallback(int resourceId)
    {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    // Shown when the load fails.
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable)
    {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @CheckResult
    public GlideRequest<TranscodeType> error(int resourceId)
    {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @CheckResult
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme)
    {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    // When true, the in-memory cache is neither checked nor filled for this request.
    @CheckResult
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache)
    {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    // Loads at exactly width by height pixels, ignoring the size of the target view.
    @CheckResult
    public GlideRequest<TranscodeType> override(int width, int height)
    {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    // Same as override(size, size), which gives a square target.
    @CheckResult
    public GlideRequest<TranscodeType> override(int size)
    {
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    // Mixed into the cache key, so changing the key makes results cached earlier miss.
    @CheckResult
    public GlideRequest<TranscodeType> signature(
          @NonNull
          Key key)
    {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    // Stores a typed option value that decoders and encoders read during the load.
    @CheckResult
    public <T> GlideRequest<TranscodeType> set(
          @NonNull
          Option<T> option,
          @NonNull
          T value)
    {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @CheckResult
    public GlideRequest<TranscodeType> decode(
          @NonNull
          Class<?> clazz)
    {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(
          @NonNull
          Bitmap.CompressFormat format)
    {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    // Quality from 0 to 100, used when a bitmap is written in a lossy format.
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(int quality)
    {
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    // Time in microseconds of the video frame to decode; for example, 2000000 picks the frame at
    // two seconds.
    @CheckResult
    public GlideRequest<TranscodeType> frame(long value)
    {
        return (GlideRequest<TranscodeType>) super.frame(value);
    }

    @CheckResult
    public GlideRequest<TranscodeType> format(
          @NonNull
          DecodeFormat format)
    {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig()
    {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @CheckResult
    public GlideRequest<TranscodeType> downsample(
          @NonNull
          DownsampleStrategy strategy)
    {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    // Network timeout in milliseconds for loads that go over HTTP.
    @CheckResult
    public GlideRequest<TranscodeType> timeout(int value)
    {
        return (GlideRequest<TranscodeType>) super.timeout(value);
    }

    // Optional variants apply the crop only to resource types that can take a bitmap
    // transformation and leave other types as they are, while centerCrop fails for types it cannot
    // transform.
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop()
    {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @CheckResult
    public GlideRequest<TranscodeType> centerCrop()
    {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter()
    {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @CheckResult
    public GlideRequest<TranscodeType> fitCenter()
    {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside()
    {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @CheckResult
    public GlideRequest<TranscodeType> centerInside()
    {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop()
    {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @CheckResult
    public GlideRequest<TranscodeType> circleCrop()
    {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    // Replaces any earlier transformations with this single one.
    @CheckResult
    public GlideRequest<TranscodeType> transform(
          @NonNull
          Transformation<Bitmap> transformation)
    {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    // Combines the transformations into one, applied in the order given.
    @CheckResult
    public GlideRequest<TranscodeType> transform(
          @NonNull
          Transformation<Bitmap>... transformations)
    {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> transforms(
          @NonNull
          Transformation<Bitmap>... transformations)
    {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(
          @NonNull
          Transformation<Bitmap> transformation)
    {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @CheckResult
    public <T> GlideRequest<TranscodeType> optionalTransform(
          @NonNull
          Class<T> resourceClass,
          @NonNull
          Transformation<T> transformation)
    {
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @CheckResult
    public <T> GlideRequest<TranscodeType> transform(
          @NonNull
          Class<T> resourceClass,
          @NonNull
          Transformation<T> transformation)
    {
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    // Removes every transformation, including any that came from default options.
    @CheckResult
    public GlideRequest<TranscodeType> dontTransform()
    {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    // Turns off the transition, so the resource appears at once when it is ready.
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate()
    {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    // Freezes the options; changing a locked builder throws unless autoClone was called.
    public GlideRequest<TranscodeType> lock()
    {
        return (GlideRequest<TranscodeType>) super.lock();
    }

    // After this call, each change works on a copy and returns it, which is why callers must use
    // the returned builder.
    public GlideRequest<TranscodeType> autoClone()
    {
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    // Merges the settings in requestOptions over the current ones, and a setting given here wins
    // over an earlier value for it.
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(
          @NonNull
          BaseRequestOptions<?> requestOptions)
    {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    // Sets the animation used when the loaded resource is shown.
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transition(
          @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions)
    {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    // Replaces any listeners set before with this one; passing null clears them.
    @CheckResult
    public GlideRequest<TranscodeType> listener(
          @Nullable RequestListener<TranscodeType> listener)
    {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    // Adds the listener to those already set instead of replacing them.
    public GlideRequest<TranscodeType> addListener(
          RequestListener<TranscodeType> listener)
    {
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    // The builder's request runs only if this request fails; a second address can be tried this
    // way, for example.
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> builder)
    {
        return (GlideRequest<TranscodeType>) super.error(builder);
    }

    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Object o)
    {
        return (GlideRequest<TranscodeType>) super.error(o);
    }

    // Loads the builder's request alongside the main one and shows its result until the main load
    // finishes.
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(
          @Nullable RequestBuilder<TranscodeType> builder)
    {
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    // Final because @SafeVarargs is only allowed on methods that cannot be overridden.
    @NonNull
    @SafeVarargs
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... builders)
    {
        return (GlideRequest<TranscodeType>) super.thumbnail(builders);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnails)
    {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
    }

    // Loads the same model at sizeMultiplier of the target size and shows it as a thumbnail.
    @Deprecated
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier)
    {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    // Sets the model; Glide picks the loader from the model's class at run time.
    public GlideRequest<TranscodeType> load(@Nullable Object model)
    {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap)
    {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable)
    {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    public GlideRequest<TranscodeType> load(@Nullable String string)
    {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    public GlideRequest<TranscodeType> load(@Nullable Uri uri)
    {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    public GlideRequest<TranscodeType> load(@Nullable File file)
    {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    // Loads a raw or drawable resource from the app's package by its id.
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId)
    {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Deprecated
    public GlideRequest<TranscodeType> load(@Nullable URL url)
    {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    public GlideRequest<TranscodeType> load(@Nullable byte[] model)
    {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    // Returns a separate copy whose later changes leave this builder untouched.
    @CheckResult
    public GlideRequest<TranscodeType> clone()
    {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}

/*
 * Adapts Glide to the EasyPhotos ImageEngine interface so the picker can show animated GIFs, still
 * photos, a GIF as a single bitmap, and fetch a sized bitmap synchronously. Each method builds a
 * new Glide request bound to the given Context, so nothing is shared between calls except the
 * lazily created singleton. Because the constructor is private, callers reach that instance
 * through Companion.getInstance().
 */
package com.welretra.wuhan.brushquestions.app.imageselect.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

import java.util.concurrent.ExecutionException;

/**
 * des:Glide 图片加载器
 */
public final class GlideEngine implements ImageEngine {

    /**
     * Set once by Companion.getInstance() and handed back on every later call.
     */
    private static GlideEngine instance;
    /**
     * Static holder whose getInstance() lets callers write GlideEngine.Companion.getInstance().
     */
    public static final Companion Companion = new Companion();

    @Override
    public void loadGif(Context context, Uri gifUri, ImageView imageView) {
        // 300ms 淡入过渡
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        // crossFade configures this options object in place, so the 300 ms fade applies even
        // though its return value is dropped.
        transitionOptions.crossFade(300);
        // Requesting a GifDrawable and limiting decoding to that type gives the view the animated
        // drawable rather than a plain still.
        Glide.with(context)
                .as(GifDrawable.class)
                .apply(RequestOptions.decodeTypeOf(GifDrawable.class))
                .load(gifUri)
                .transition(transitionOptions)
                .into(imageView);
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // 300ms 淡入过渡
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        transitionOptions.crossFade(300);
        Glide.with(context)
                .as(Drawable.class)
                .load(uri)
                .transition(transitionOptions)
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        // asBitmap decodes one still frame, so the GIF is shown without animation.
        Glide.with(context)
                .asBitmap()
                .load(gifUri)
                .into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws InterruptedException, ExecutionException {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap()
                .load(uri);
        // 同步提交请求并阻塞等待结果
        FutureTarget<Bitmap> target = requestBuilder.submit(width, height);
        // get() blocks until the decode finishes, and Glide rejects it on the main thread, so this
        // must run on a background thread; interruption or a failed load arrives as the declared
        // exceptions.
        return target.get();
    }

    /**
     * 私有构建
     */
    private GlideEngine() {
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * 单例
         */
        public final GlideEngine getInstance() {
            // The outer check skips the lock once the instance exists; the inner check stops two
            // threads that both saw null from each creating an instance.
            if (instance == null) {
                synchronized (GlideEngine.class) {
                    if (instance == null) {
                        instance = new GlideEngine();
                    }
                }
            }
            return instance;
        }
    }

}

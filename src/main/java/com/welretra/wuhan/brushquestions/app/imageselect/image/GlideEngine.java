package com.welretra.wuhan.brushquestions.app.imageselect.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import b.e.a.b_2;
import b.e.a.g_2;
import b.e.a.h_2;
import b.e.a.i_2;
import b.e.a.l.q.e.c_2;
import b.e.a.p.e_2;
import b.e.a.r.d_2;
import b.l.a.b.a;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.concurrent.ExecutionException;

/**
 * des:Glide 图片加载器
 */
public final class GlideEngine implements a {

    /**
     * Set only by Companion.getInstance; the private constructor leaves that as the sole way to
     * get an engine.
     */
    private static GlideEngine instance;
    public static final Companion Companion = new Companion();

    /**
     * Requests the GIF as a GifDrawable so the animation plays, with the same 300ms fade as
     * loadPhoto.
     */
    @Override
    public void loadGif(Context context, Uri gifUri, ImageView imageView) {
        // 300ms 淡入过渡
        i_2 transitionOptions = new c_2();
        transitionOptions.e = new b.e.a.p.l.a(300, false);
        b_2.e(context)
                .j(GifDrawable.class)
                .a(h_2.f)
                .A(gifUri)
                .D(transitionOptions)
                .y(imageView);
    }

    /**
     * Loads as Drawable, so static and animated sources both load, with a 300ms fade.
     */
    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // 300ms 淡入过渡
        i_2 transitionOptions = new c_2();
        transitionOptions.e = new b.e.a.p.l.a(300, false);
        b_2.e(context)
                .j(Drawable.class)
                .A(uri)
                .D(transitionOptions)
                .y(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        b_2.e(context)
                .k()
                .A(gifUri)
                .y(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws InterruptedException, ExecutionException {
        // Blocks the calling thread until the load ends, so call it off the main thread. An
        // interrupt or failed load reaches the caller as a declared exception.
        g_2 requestBuilder = b_2.e(context)
                .k()
                .A(uri);
        // 同步提交请求并阻塞等待结果
        e_2 target = new e_2<>(width, height);
        requestBuilder.x(target, target, requestBuilder, d_2.b_4);
        return (Bitmap) target.get();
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
            // The object is created only on the first call, under the class lock. The second null
            // check stops two racing threads from each creating one.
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

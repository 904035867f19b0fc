/*
 * Registers the app's Glide module via @GlideModule; applyOptions only defers to the base class,
 * so Glide keeps its default configuration.
 */
package com.welretra.wuhan.brushquestions.app.util;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }

}

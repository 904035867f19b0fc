package com.welretra.wuhan.brushquestions.app.util;

import android.content.Context;

import b.e.a.c_2;
import b.e.a.n.a;

public final class MyAppGlideModule extends a {

    /**
     * Only delegates to the parent, so this module adds no builder settings.
     */
    @Override
    public void applyOptions(Context context, c_2 builder) {
        super.applyOptions(context, builder);
    }

}

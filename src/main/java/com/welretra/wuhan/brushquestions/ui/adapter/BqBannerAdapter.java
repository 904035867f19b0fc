/*
 * Binds each Banner page of a banner view to the shared banner_img layout, loading the banner's
 * image through the Glide extension, with optional 10dp horizontal padding chosen at construction.
 */
package com.welretra.wuhan.brushquestions.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import me.hgj.mvvmhelper.ext.DensityExtKt;
import com.welretra.wuhan.brushquestions.R;
import com.welretra.wuhan.brushquestions.app.ext.GlideExtKt;
import com.welretra.wuhan.brushquestions.data.response.Banner;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public final class BqBannerAdapter extends BaseBannerAdapter<Banner> {

    /**
     * Fixed for the adapter's lifetime; the no-argument constructor sets it false.
     */
    private final boolean isPadding;

    public BqBannerAdapter() {
        this(false);
    }

    public BqBannerAdapter(boolean isPadding) {
        this.isPadding = isPadding;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_splach_banner;
    }

    @Override
    public void bindData(@Nullable BaseViewHolder<Banner> holder, @Nullable Banner data, int position, int pageSize) {
        // If either the holder or the banner is null, binding is skipped entirely, so no padding
        // or image is applied.
        if (holder == null)
            return;
        if (data == null)
            return;

            ImageView imageView = holder.findViewById(R.id.banner_img);
            if (isPadding){
                // Only the left and right sides get padding, 10dp each; top and bottom stay zero.
                imageView.setPadding(DensityExtKt.getDp(10),0,DensityExtKt.getDp(10),0);
            }

            GlideExtKt.loadImageCenterFrom(imageView,data.getImage());
    }

    public final boolean isPadding() {
        return this.isPadding;
    }
}

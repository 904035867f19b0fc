/*
 * Shows a banner of drawable resource ids, setting each page's image into banner_img from the same
 * layout BqBannerAdapter uses.
 */
package com.welretra.wuhan.brushquestions.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.welretra.wuhan.brushquestions.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public final class SplashBannerAdapter extends BaseBannerAdapter<Integer> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_splach_banner;
    }

    @Override
    public void bindData(@Nullable BaseViewHolder<Integer> holder, @Nullable Integer data, int position, int pageSize) {
        if (holder == null)
            return;
        if (data == null)
            return;

        int res = data;
        View view = holder.findViewById(R.id.banner_img);
        // The instanceof check skips the image when banner_img is absent or is not an ImageView,
        // instead of failing on a cast.
        if (view instanceof ImageView) {
            ((ImageView)view).setImageResource(res);
        }
    }
}

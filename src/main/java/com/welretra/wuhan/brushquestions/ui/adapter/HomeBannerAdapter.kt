/*
 * Pages are drawable resource ids. Each page inflates the banner layout and loads its Int into
 * banner_img with loadRoundCircleImageFrom.
 */
package com.welretra.wuhan.brushquestions.ui.adapter

import android.widget.ImageView

import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.ext.loadRoundCircleImageFrom
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeBannerAdapter : BaseBannerAdapter<Int>() {

    override fun bindData(
        holder: BaseViewHolder<Int>?,
        data: Int?,
        position: Int,
        pageSize: Int
    ) {
        // A null holder or data leaves the page unbound instead of failing.
        if (holder == null) return
        if (data == null) return
        val iv: ImageView = holder.findViewById(R.id.banner_img)
        iv.loadRoundCircleImageFrom(data)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.layout_splach_banner

}

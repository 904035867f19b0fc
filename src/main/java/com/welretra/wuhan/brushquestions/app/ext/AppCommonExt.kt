package com.welretra.wuhan.brushquestions.app.ext

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.widget.CustomToolBar
import me.hgj.mvvmhelper.ext.getColorExt

/**
 * 描述　:一些ui上的通用拓展
 */
fun CharSequence.colorSpan(range: IntRange, color: Int = R.color.my_red) = SpannableStringBuilder(this).apply {
    setSpan(ForegroundColorSpan(getColorExt(color)), range.first, range.last, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
}

fun BaseViewHolder.getImage(viewId: Int) = this.getView<ImageView>(viewId)

/**
 * Returns the same toolbar so calls can be chained.
 */
fun CustomToolBar.initBack(titleStr: String = "",
                           navIcon: Int = R.drawable.ic_back,
                           whiteBack: Boolean = false,
                           toolbarBackground: Int = R.color.white,
                           centerTitleColor: Int = R.color.black,
                           hideLine: Boolean = true,
                           showEve: Boolean = false,
                           onBack: (CustomToolBar) -> Unit = {}): CustomToolBar {
    setCenterTitle(titleStr)
    isHideLine(hideLine)
    isShowEve(showEve)
    setCenterTitleColor(centerTitleColor)
    setToolbarBackGround(toolbarBackground)
    // With whiteBack, a colour resource is passed instead of navIcon.
    baseToolBar.setNavigationIcon(if (whiteBack) R.color.white else navIcon)
    // The listener is always set, but with whiteBack it never calls onBack.
    baseToolBar.setNavigationOnClickListener { if (!whiteBack) onBack(this) }
    return this
}


fun String.toHtml(flag: Int = Html.FROM_HTML_MODE_LEGACY): Spanned {
    // The flag overload only exists from API 24. Older devices use the single-argument form, which
    // ignores flag.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, flag)
    } else {
        Html.fromHtml(this)
    }
}

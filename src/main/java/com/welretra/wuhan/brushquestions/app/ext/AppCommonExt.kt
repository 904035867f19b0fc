/*
 * Standalone, stateless extension helpers for text coloring, list holders, version checks, toolbar
 * setup and HTML parsing.
 */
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
    // setSpan's end is exclusive, so the character at range.last stays uncolored: 0..3 colors
    // characters 0 to 2. color is a resource id resolved by getColorExt.
    setSpan(ForegroundColorSpan(getColorExt(color)), range.first, range.last, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
}

fun BaseViewHolder.getImage(viewId: Int) = this.getView<ImageView>(viewId)

/**
 * Compares dotted version names part by part, a missing part counting as 0: "1.10" is newer than
 * "1.9". A part that is not a number throws NumberFormatException.
 */
fun String.isNewerVersionThan(other: String): Boolean {
    val parts = split(".").map { it.toInt() }
    val otherParts = other.split(".").map { it.toInt() }
    // Runs to the longer length: "1.2" against "1.2.0" pads with 0, finds no difference and falls
    // through to false.
    for (i in 0 until maxOf(parts.size, otherParts.size)) {
        val part = parts.getOrElse(i) { 0 }
        val otherPart = otherParts.getOrElse(i) { 0 }
        if (part != otherPart) return part > otherPart
    }
    return false
}

/**
 * Configures the toolbar and returns it for chaining.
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
    // With whiteBack, the icon comes from the R.color.white resource instead of navIcon, and the
    // click listener skips onBack.
    baseToolBar.setNavigationIcon(if (whiteBack) R.color.white else navIcon)
    baseToolBar.setNavigationOnClickListener { if (!whiteBack) onBack(this) }
    return this
}


fun String.toHtml(flag: Int = Html.FROM_HTML_MODE_LEGACY): Spanned {
    // The flag overload needs API 24; older versions use the one-argument form and ignore flag.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, flag)
    } else {
        Html.fromHtml(this)
    }
}

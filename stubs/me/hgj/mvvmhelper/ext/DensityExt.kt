// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): dp to pixels, and the screen's size in pixels.
package me.hgj.mvvmhelper.ext

import android.util.TypedValue
import me.hgj.mvvmhelper.base.appContext

val Int.dp: Int
    get() = toFloat().dp2px()

fun Int.dp2px(): Int = dp

fun Float.dp2px(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, appContext.resources.displayMetrics).toInt()

fun screenWidth(): Int = appContext.resources.displayMetrics.widthPixels

fun screenHeight(): Int = appContext.resources.displayMetrics.heightPixels

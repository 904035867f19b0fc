// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): a short toast of a text.
package me.hgj.mvvmhelper.ext

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import me.hgj.mvvmhelper.base.appContext

/** Shows nothing for null or empty text; off the main thread, the toast is posted to it. */
fun CharSequence?.showToast() {
    if (isNullOrEmpty()) return
    val show = Runnable { Toast.makeText(appContext, this, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
}

// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): resources, keyboard, starting and finishing activities, the app's version.
package me.hgj.mvvmhelper.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.util.activityList

fun getColorExt(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

fun Int.toColor(): Int = getColorExt(this)

fun getStringExt(@StringRes id: Int): String = appContext.getString(id)

fun hideSoftKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Starts from the application context, so callers need no activity at hand. */
fun openActivity(clz: Class<*>, bundle: Bundle? = null) {
    appContext.startActivity(activityIntent(clz, bundle))
}

/** Starts clz as the only screen: every activity open before it is cleared. */
fun gotoAndFinish(clz: Class<*>, bundle: Bundle? = null) {
    appContext.startActivity(activityIntent(clz, bundle).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
}

private fun activityIntent(clz: Class<*>, bundle: Bundle?): Intent {
    val intent = Intent(appContext, clz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    bundle?.let { intent.putExtras(it) }
    return intent
}

/** Finishes every open activity of class cls. */
fun finishActivity(cls: Class<*>) {
    activityList.filter { it.javaClass == cls }.forEach { it.finish() }
}

fun finishAllActivity() {
    activityList.toList().forEach { it.finish() }
}

/** The versionName of the app's package, or "" when it has none. */
fun getAppVersionName(context: Context): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
} catch (e: Exception) {
    ""
}

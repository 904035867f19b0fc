// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): the framework's log, with its switch.
package me.hgj.mvvmhelper.util

import android.util.Log

object XLog {
    var isLog = true

    fun d(message: String, tag: String = "MvvmHelper") {
        if (isLog) Log.d(tag, message)
    }
}

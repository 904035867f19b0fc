// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): logs a value through the framework's log.
package me.hgj.mvvmhelper.ext

import me.hgj.mvvmhelper.util.XLog

fun Any?.logMessage(tag: String? = null) {
    XLog.d(toString(), tag ?: "MvvmHelper")
}

// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): whether the device has a connected network.
package me.hgj.mvvmhelper.util

import android.content.Context
import android.net.ConnectivityManager
import me.hgj.mvvmhelper.base.appContext

object NetworkUtil {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnected(): Boolean {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}

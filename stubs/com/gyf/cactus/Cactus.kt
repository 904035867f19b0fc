// Stand-in for cactus' Cactus: the keep-alive's notification and callbacks; register starts its foreground service (service/LocalService).
package com.gyf.cactus

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.gyf.cactus.callback.CactusBackgroundCallback
import com.gyf.cactus.callback.CactusCallback
import com.gyf.cactus.service.LocalService

class Cactus private constructor() {

    internal var channelId = "cactus"
    internal var channelName = "cactus"
    internal var title = ""
    internal var content = ""
    internal var smallIcon = android.R.drawable.stat_notify_sync
    internal var pendingIntent: PendingIntent? = null
    internal val callbacks = mutableListOf<CactusCallback>()
    private val backgroundCallbacks = mutableListOf<CactusBackgroundCallback>()
    private var registered = false
    private var startedActivities = 0

    fun setChannelId(channelId: String) = apply { this.channelId = channelId }

    fun setChannelName(channelName: String) = apply { this.channelName = channelName }

    fun setTitle(title: String) = apply { this.title = title }

    fun setContent(content: String) = apply { this.content = content }

    fun setSmallIcon(smallIcon: Int) = apply { this.smallIcon = smallIcon }

    fun setPendingIntent(pendingIntent: PendingIntent) = apply { this.pendingIntent = pendingIntent }

    /** The foreground service is the whole keep-alive here: these three switches are taken and change nothing. */
    fun isDebug(debug: Boolean) = this

    fun setBackgroundMusicEnabled(enabled: Boolean) = this

    fun setCrashRestartUIEnabled(enabled: Boolean) = this

    fun addCallback(callback: CactusCallback) = apply { callbacks.add(callback) }

    fun addBackgroundCallback(callback: CactusBackgroundCallback) = apply { backgroundCallbacks.add(callback) }

    /**
     * Starts the service, and once per process follows the activities to tell the background
     * callbacks when the last one stops and when one starts again.
     */
    fun register(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, LocalService::class.java))
        if (registered) return
        registered = true
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities++ == 0) backgroundCallbacks.forEach { it.onBackground(false) }
            }

            override fun onActivityStopped(activity: Activity) {
                if (--startedActivities == 0) backgroundCallbacks.forEach { it.onBackground(true) }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        @JvmStatic
        val instance by lazy { Cactus() }
    }
}

/*
 * Startup task with id "5", run by the task graph that App builds. When run, it makes a
 * PendingIntent that opens MainActivity. It then configures the cactus notification from string
 * resources, turns on background music and the crash restart UI, and registers callbacks that only
 * log their events.
 */
package com.welretra.wuhan.brushquestions.app

import android.app.PendingIntent
import android.content.Intent
import com.effective.android.anchors.task.Task
import com.gyf.cactus.callback.CactusBackgroundCallback
import com.gyf.cactus.callback.CactusCallback
import com.gyf.cactus.ext.cactus
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.ui.activity.MainActivity
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.logMessage

class CactusTask : Task(
    TASK_ID, true
) {
    companion object {
        /**
         * Must match the "5" that App adds to its task graph.
         */
        const val TASK_ID = "5"
    }

    override fun run(name: String) {
        // 获取PendingIntent
        val intent = Intent()
        intent.setClass(appContext, MainActivity::class.java)
        // Needed because the activity is started from the application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching existing PendingIntent and
        // replaces its extras with this intent's.
        val pendingIntent = PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        appContext.cactus {
            // 保活通知所需内容
            setChannelId(appContext.getString(R.string.app_name_channel))
            // The two strings are joined with no separator.
            setTitle(appContext.getString(R.string.app_name) + appContext.getString(R.string.app_channel_title))
            setContent(appContext.getString(R.string.app_channel_content))
            setChannelName(appContext.getString(R.string.app_name))
            setSmallIcon(R.mipmap.ic_launcher)
            setPendingIntent(pendingIntent)

            isDebug(false)

            setBackgroundMusicEnabled(true)

            setCrashRestartUIEnabled(true)

            // 生命周期活动的观察者增加监听
            addCallback(object : CactusCallback {
                // times is only logged; nothing else depends on it.
                override fun doWork(times: Int) {
                    "Cactus doWork : $times".logMessage()
                }

                override fun onStop() {
                    "Cactus onStop ${System.currentTimeMillis()}".logMessage()
                }
            })

            // app在后台回调
            addBackgroundCallback(CactusBackgroundCallback {
                (if (it) "退到后台啦" else "跑到前台啦").logMessage()
            })

        }
    }
}

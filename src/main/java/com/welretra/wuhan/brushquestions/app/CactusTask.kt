package com.welretra.wuhan.brushquestions.app

import android.app.PendingIntent
import android.content.Intent
import b.g.a.a.h_2
import b.j.a.a
import b.j.a.b.d_2
import com.afollestad.materialdialogs.l1
import com.gyf.cactus.entity.Constant
import com.gyf.cactus.ext.cactus
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.ui.activity.MainActivity
import me.hgj.mvvmhelper.base.MvvmHelperKt

class CactusTask : h_2(
    TASK_ID, true
) {
    companion object {
        /**
         * This id is not among the anchor ids 1 to 4 set in App.
         */
        const val TASK_ID = "5"
    }

    override fun run(name: String) {
        // 获取PendingIntent
        val application = MvvmHelperKt.a()
        val intent = Intent()
        intent.setClass(MvvmHelperKt.a(), MainActivity::class.java)
        // Starting an Activity from an application context rather than an Activity requires
        // NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        MvvmHelperKt.a().cactus {
            // 保活通知所需内容
            h.setChannelId(MvvmHelperKt.a().getString(R.string.app_name_channel))
            h.setTitle(MvvmHelperKt.a().getString(R.string.app_name) + MvvmHelperKt.a().getString(R.string.app_channel_title))
            h.setContent(MvvmHelperKt.a().getString(R.string.app_channel_content))
            h.setChannelName(MvvmHelperKt.a().getString(R.string.app_name))
            h.setSmallIcon(R.mipmap.ic_launcher)

            i.setDebug(false)

            i.setBackgroundMusicEnabled(true)

            i.setCrashRestartEnabled(true)

            // 生命周期活动的观察者增加监听
            Constant.CALLBACKS.add(object : d_2 {
                // The count is only logged; nothing else depends on it.
                override fun doWork(count: Int) {
                    "Cactus doWork : $count".l1()
                }

                override fun onStop() {
                    "Cactus onStop ${System.currentTimeMillis()}".l1()
                }
            })

            // app在后台回调
            Constant.BACKGROUND_CALLBACKS.add(a {
                (if (it) "退到后台啦" else "跑到前台啦").l1()
            })

        }
    }
}

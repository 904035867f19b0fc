package com.welretra.wuhan.brushquestions.app

import com.effective.android.anchors.task.Task
import com.effective.android.anchors.task.TaskCreator
import com.effective.android.anchors.task.project.Project
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.welretra.wuhan.brushquestions.app.api.NetHttpClient
import com.welretra.wuhan.brushquestions.app.share.Config
import me.hgj.mvvmhelper.base.appContext
import rxhttp.RxHttpPlugins

/**
 * Creates the start-up tasks by id: "1" to "4" run at launch, "5" is the keep-alive and "6" sets
 * up the share SDK once the privacy policy is agreed to.
 */
class AppTaskFactory : Project.TaskFactory(TaskCreator { taskName ->
    if (taskName == CactusTask.TASK_ID) CactusTask() else AppTask(taskName)
})

private class AppTask(id: String) : Task(id, false) {
    override fun run(name: String) {
        when (name) {
            // every request goes through the app's client: cookies, timeouts, token header, log
            "1" -> RxHttpPlugins.init(NetHttpClient.INSTANCE.getDefaultOkHttpClient().build())
            "2" -> {
                SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
                SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
            }
            // before the first use of mmkv
            "3" -> MMKV.initialize(appContext)
            "6" -> WXAPIFactory.createWXAPI(appContext, Config.WX_APP_KEY, true).registerApp(Config.WX_APP_KEY)
        }
    }
}

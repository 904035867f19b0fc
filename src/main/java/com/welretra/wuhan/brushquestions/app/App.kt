/*
 * Application entry point that sets up process-wide state and then runs startup work only in the
 * main process. It turns off logging, registers activity lifecycle callbacks, creates the shared
 * AppViewModel and registers a receiver for connectivity broadcasts. Next it finds its own process
 * name by matching its pid against the running processes. Only when that name equals the package
 * name does it build a task graph of ids 1 to 5 from AppTaskFactory, mark ids 1 to 4 as anchors,
 * and start it.
 */
package com.welretra.wuhan.brushquestions.app

import android.app.ActivityManager
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Process
import com.effective.android.anchors.AnchorsManager
import com.effective.android.anchors.task.project.Project
import com.welretra.wuhan.brushquestions.app.base.BaseApp
import com.welretra.wuhan.brushquestions.app.event.AppViewModel
import me.hgj.mvvmhelper.base.MvvmHelper
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.net.interception.LogInterceptor
import me.hgj.mvvmhelper.net.manager.NetworkStateReceive
import me.hgj.mvvmhelper.util.KtxActivityLifecycleCallbacks
import me.hgj.mvvmhelper.util.XLog

class App :BaseApp() {

    companion object {
        /**
         * Held in the companion so the registered receiver stays referenced for the life of the
         * process.
         */
        private var mNetworkStateReceive: NetworkStateReceive?= null
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var appViewModelInstance: AppViewModel
    }

    override fun onCreate() {
        super.onCreate()
        // Must be set before the process lookup below, which calls getSystemService on MvvmHelper.app.
        MvvmHelper.app = this
        // 关闭日志开关
        XLog.isLog = false
        // 关闭任务管理器调试开关
        LogInterceptor.isLog = false
        XLog.isLog = false

        registerActivityLifecycleCallbacks(KtxActivityLifecycleCallbacks())
        //全局获取一个APP ViewModel
        appViewModelInstance = getAppViewModelProvider()[AppViewModel::class.java]
        mNetworkStateReceive = NetworkStateReceive()
        //注册接收状态的广播
        appContext.registerReceiver(mNetworkStateReceive, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        // 根据当前进程id查找进程名
        val myPid = Process.myPid()
        // Stays null if no running process has this pid, and then neither init branch runs.
        var processName: String? = null
        val activityManager = MvvmHelper.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (info in activityManager.runningAppProcesses) {
            if (info.pid == myPid) {
                processName = info.processName
                break
            }
        }
        // For example, a process declared with a suffix such as "<package>:remote" does not match,
        // so it goes to onOtherProcessInit.
        if(processName == packageName){
            //主进程初始化
            onMainProcessInit()
        }else if(processName != null){
            //非主进程初始化
            onOtherProcessInit(processName)
        }

    }

    /**
     * 主进程的APP初始化操作在此配置
     */
    private fun onMainProcessInit() {
        //获取任务管理器
        val manager = synchronized(AnchorsManager::class.java) {
            AnchorsManager.getInstance()
        }
        manager.debuggable(false)
        // 设置锚点任务
        manager.addAnchors("1", "3", "2", "4")

        // Ids 1 to 4 are the anchors passed to manager.addAnchors above; 5 is CactusTask.
        val taskManager = Project.Builder(
            "app",
            AppTaskFactory()
        )
        taskManager.add("1")
        taskManager.add("2")
        taskManager.add("3")
        taskManager.add("4")
        // Must equal CactusTask.TASK_ID; unlike 1 to 4, it is not in the anchors list.
        taskManager.add("5")
        // 启动任务图
        manager.start(taskManager.build())

    }

    /**
     * 非主进程的APP初始化操作在此配置
     */
    private fun onOtherProcessInit(processName: String){

    }
}

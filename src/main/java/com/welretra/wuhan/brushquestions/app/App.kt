package com.welretra.wuhan.brushquestions.app

import android.app.ActivityManager
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Process
import b.g.a.a.g_2
import com.welretra.wuhan.brushquestions.app.base.BaseApp
import com.welretra.wuhan.brushquestions.app.event.AppViewModel
import h.a.b.a.n
import h.a.b.d.a
import h.a.b.e.c.a.c.b_2
import me.hgj.mvvmhelper.base.MvvmHelperKt
import me.hgj.mvvmhelper.util.XLog

class App :BaseApp() {

    companion object {
        private var mNetworkStateReceive: a?= null
        lateinit var appViewModelInstance: AppViewModel
    }

    override fun onCreate() {
        super.onCreate()
        // Must be set before the process lookup below, which calls getSystemService on n.a.
        n.a = this
        // 关闭日志开关
        XLog.d = false
        // 关闭任务管理器调试开关
        b_2.a = false
        XLog.d = false

        registerActivityLifecycleCallbacks(h.a.b.f.a())
        //全局获取一个APP ViewModel
        appViewModelInstance = getAppViewModelProvider()[AppViewModel::class.java]
        mNetworkStateReceive = a()
        //注册接收状态的广播
        MvvmHelperKt.a().registerReceiver(mNetworkStateReceive, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        // 根据当前进程id查找进程名
        val myPid = Process.myPid()
        // Stays null if no running process has this pid; then neither init branch runs.
        var processName: String? = null
        val activityManager = n.a.getSystemService("activity") as ActivityManager
        for (info in activityManager.runningAppProcesses) {
            if (info.pid == myPid) {
                processName = info.processName
                break
            }
        }
        // Only the process whose name equals the package name gets the main init and the task
        // graph.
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
        val manager = synchronized(b.g.a.a.a::class.java) {
            b.g.a.a.a.c
        }
        b.g.a.a.a.a = false
        // 设置锚点任务
        manager.a("1", "3", "2", "4")

        // These ids are the same four passed to manager.a as anchors above.
        val taskManager = g_2.a(
            "app",
            AppTaskFactory()
        )
        taskManager.a("1")
        taskManager.a("2")
        taskManager.a("3")
        taskManager.a("4")
        taskManager.a("4")
        // 启动任务图
        manager.c(taskManager.b())

    }

    /**
     * 非主进程的APP初始化操作在此配置
     */
    private fun onOtherProcessInit(processName: String){

    }
}

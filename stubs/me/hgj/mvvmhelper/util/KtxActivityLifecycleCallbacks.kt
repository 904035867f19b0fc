// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): keeps the stack of open activities.
package me.hgj.mvvmhelper.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The activities created and not yet destroyed, oldest first. */
val activityList = mutableListOf<Activity>()

class KtxActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityList.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityList.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

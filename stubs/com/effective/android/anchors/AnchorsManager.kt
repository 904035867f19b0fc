// Stand-in for the anchors start-up library (com.effective.android.anchors, not served): starts a project of tasks.
package com.effective.android.anchors

import android.util.Log
import com.effective.android.anchors.task.Task

class AnchorsManager private constructor() {
    private var debuggable = false

    fun debuggable(debuggable: Boolean): AnchorsManager {
        this.debuggable = debuggable
        return this
    }

    /** Every task runs on the caller before start returns, so the anchored ones are always done by then. */
    fun addAnchor(vararg ids: String): AnchorsManager = this

    fun addAnchors(vararg ids: String): AnchorsManager = addAnchor(*ids)

    fun start(task: Task?) {
        if (debuggable) Log.d("Anchors", "start ${task?.id}")
        task?.run()
    }

    companion object {
        private val instance = AnchorsManager()

        @JvmStatic
        fun getInstance(): AnchorsManager = instance
    }
}

// Stand-in for the anchors start-up library (com.effective.android.anchors, not served): a start-up task and its creator.
package com.effective.android.anchors.task

abstract class Task @JvmOverloads constructor(val id: String, val isAsyncTask: Boolean = false) : Runnable {
    protected abstract fun run(name: String)

    override fun run() = run(id)
}

fun interface TaskCreator {
    fun createTask(taskName: String): Task
}

// Stand-in for the anchors start-up library (com.effective.android.anchors, not served): tasks run one after another in the order they were added.
package com.effective.android.anchors.task.project

import com.effective.android.anchors.task.Task
import com.effective.android.anchors.task.TaskCreator

class Project private constructor(name: String, private val tasks: List<Task>) : Task(name) {
    override fun run(name: String) {
        tasks.forEach { it.run() }
    }

    class Builder(private val projectName: String, private val taskFactory: TaskFactory) {
        private val tasks = mutableListOf<Task>()

        fun add(taskName: String?): Builder {
            tasks.add(taskFactory.getTask(taskName))
            return this
        }

        fun build() = Project(projectName, tasks)
    }

    /** Creates each task once; asking again for an id gives the same task. */
    open class TaskFactory(private val taskCreator: TaskCreator) {
        private val tasks = HashMap<String, Task>()

        fun getTask(taskId: String?): Task = tasks.getOrPut(taskId!!) { taskCreator.createTask(taskId) }
    }
}

package app.util

import app.model.EventTask

object SetUtils {
    /** One task per name, in order. */
    @JvmStatic
    fun toTasks(names: List<String>): List<EventTask> = names.map { EventTask(it) }
}

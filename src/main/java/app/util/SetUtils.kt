package app.util

import app.model.EventTask
import io.bidmachine.protobuf.rendering.Rendering

object SetUtils {
    /** One task per event task message, in order. */
    @JvmStatic
    fun toTasks(tasks: List<Rendering.Phase.Event.Task>): List<EventTask> = tasks.map { EventTask(it.name?.name, it.target, it.value) }
}

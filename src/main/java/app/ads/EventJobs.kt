package app.ads

import app.model.MetadataValue
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Schedules [target]'s next step after a delay: the phase's ScheduleCoroutine. */
typealias ScheduleJob = ScheduleCoroutine

/** Hides (mode 0) or shows (mode 1) [target]: the phase's VisibilityCoroutine. */
typealias TargetJob = VisibilityCoroutine

/**
 * An event task on one target of the phase: a target missing from the phase is reported under the
 * task's [action] name; a present one takes [value] in [settings].
 */
abstract class TargetValueJob(
    private val task: ProbeTask,
    private val target: String,
    private val action: String,
    private val value: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (task.findElement(target) == null) {
            ProbeTask.reportElementNotFound(task, action, target)
        } else {
            synchronized(settings) { settings.getOrPut(task) { HashMap() }["$action:$target"] = value }
        }
        return Unit
    }

    companion object {
        /** The values event tasks set, per phase and "action:target". */
        @JvmField
        val settings = java.util.WeakHashMap<ProbeTask, MutableMap<String, Any?>>()
    }
}

class LockVisibilityJob(task: ProbeTask, target: String, continuation: Continuation<*>?, lock: Boolean) :
    TargetValueJob(task, target, "lockVisibility", lock)

/** Mode 0 sets the target's state, mode 1 its delay. */
class TargetStateJob(task: ProbeTask, target: String, continuation: Continuation<*>?, value: Int?, mode: Int) :
    TargetValueJob(task, target, if (mode == 0) "state" else "delay", value)

class MetadataJob(task: ProbeTask, target: String, continuation: Continuation<*>?, metadata: MetadataValue, kind: Int) :
    TargetValueJob(task, target, "metadata", metadata)

class ProgressJob(
    task: ProbeTask,
    target: String,
    continuation: Continuation<*>?,
    maxProgressMs: Long,
    currentProgressMs: Long,
    percent: Float,
) : TargetValueJob(task, target, "progress", percent)

/** Tells a tracker or listener of an event; [sel] 0-3 an event listener's, 5-8 a tracker's. */
class TrackerNotification(private val listener: Any, private val sel: Int) : Runnable {
    override fun run() {
        when (listener) {
            is app.tracking.TrackerListener -> listener.onTracked(sel)
            is app.tracking.EventListener -> listener.onEvent(sel)
        }
    }
}

/** Told whether an opened URL found an app to open it. */
class OpenUrlListener(private val task: ProbeTask, private val sourceName: String) {
    fun onResult(opened: Boolean) {
        if (!opened) app.logging.AppLogger.log("$sourceName: no app opens the URL")
    }
}

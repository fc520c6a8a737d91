package app.ads

import app.callback.LayoutCallback
import app.placeholder.PlaceholderView
import app.log.LogSource

/**
 * Shows an ad's phases one after another in a layout: [tasks] are the phases it holds,
 * [currentTask] the one shown. Also named PhaseController and PhaseControllerManager.
 */
class AdPhaseCoordinator(@JvmField val layoutCallback: LayoutCallback) {
    @JvmField
    val logSource = LogSource("AdPhaseCoordinator")

    @JvmField
    val transitions = PhaseTransitions()

    val logTag: String
        get() = logSource.tag

    /** The placeholder shown while no phase is loaded. */
    @JvmField
    var placeholderView: PlaceholderView? = null

    @JvmField
    val tasks: MutableList<ProbeTask> = mutableListOf()

    @JvmField
    var currentTask: ProbeTask? = null

    /** What this coordinator holds in the media file cache. */
    @JvmField
    var holder: Any? = null

    /** Takes [task], which has just appeared, as the current phase. */
    fun releaseController(task: ProbeTask) {
        currentTask = task
    }

    /** Drops [task] for good. */
    fun destroyController(task: ProbeTask) {
        tasks.remove(task)
        if (currentTask === task) currentTask = null
        task.destroy()
    }
}

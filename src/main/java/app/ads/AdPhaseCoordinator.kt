package app.ads

import app.adstate.AdLoadState
import app.adstate.AdStatus
import app.callback.LayoutCallback
import app.placeholder.PlaceholderView
import app.log.LogSource
import app.util2.MainThread2
import delegate.AdListenerDelegate
import kg.TaggedDelegate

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

    /** The ad the placeholder reports to; its listener hears the placeholder's load, show, click and expiry. */
    @JvmField
    val ad = AdListenerDelegate(null)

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

    /** The ad's load state, and who hears about the load (the ad request's delegate). */
    @JvmField
    val state = AdLoadState()

    @JvmField
    var listener: TaggedDelegate? = null

    @JvmField
    var settings = PhaseSettings()

    /** Told once every phase has loaded: the layout is told its ad is prepared. */
    fun finishLoading() {
        MainThread2.post(DispatchRunnable(layoutCallback, 0))
    }

    /** Destroys every phase. */
    fun destroy() {
        tasks.toList().forEach { destroyController(it) }
        state.setStatus(AdStatus.Destroyed)
    }

    /** Drops [task] for good. */
    fun destroyController(task: ProbeTask) {
        tasks.remove(task)
        if (currentTask === task) currentTask = null
        task.destroy()
    }
}

/** How the ad's phases are kept: [cacheType] names the cache. */
class PhaseSettings(@JvmField var cacheType: String? = null)

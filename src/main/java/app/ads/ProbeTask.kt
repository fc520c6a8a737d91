package app.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.util2.Codec
import app.common.VisibilityChanger
import app.elements.AdElement
import app.logging.AppLogger
import app.model.ElementError
import app.report.EventReporter

/**
 * One ad phase: its elements by id, the elements still loading, and the listeners told about its
 * load result and its elements. Script commands find elements here and report a missing id or a
 * wrong type under the command's name. A loaded phase also holds the listeners and completion
 * handler its loader attaches, and whether it was destroyed.
 */
open class ProbeTask(@JvmField var phaseListener: PhaseListener?) {
    @JvmField
    val elements: MutableMap<String, Any> = LinkedHashMap()

    @JvmField
    val pendingElements: MutableSet<AdElement> = LinkedHashSet()

    @JvmField
    val loadState = PhaseLoadState()

    @JvmField
    var elementListener: ElementListener? = null

    /** 0: a failed element is dropped; otherwise the phase fails with it. */
    @JvmField
    var failureMode = 0

    /** The phase's view, shown and hidden by its transitions. */
    @JvmField
    var view: View? = null

    /** Errors reported by this phase and its script commands, oldest first. */
    val errors: MutableList<ElementError> = mutableListOf()

    var dismissing = false
        private set

    @JvmField var listener: Any? = null
    @JvmField var secondListener: Any? = null
    @JvmField var completionHandler: Any? = null
    @JvmField var destroyed = false

    private val tracker = ElementTracker()

    /** The ad source this phase loads from. */
    @JvmField
    var source: String? = null

    @JvmField
    var applicationContext: Context? = null

    @JvmField
    var component = PhaseComponent()

    /** The phase's event reporter, made on first use. */
    val reporter: Lazy<EventReporter> = lazy { ValueSupplier(this, 3).invoke() as EventReporter }

    private val channels = HashMap<String, MutableList<Any?>>()

    /** The phase's message channel [name]: the messages sent on it, oldest first. */
    fun channel(name: String): MutableList<Any?> = channels.getOrPut(name) { mutableListOf() }

    /** Where the phase's event tasks run. */
    @JvmField
    val taskContext = TaskContext()

    /** The phase's state groups (a [app.state.StateGroups]). */
    @JvmField
    val stateGroups = kotlinx.coroutines.flow.MutableStateFlow<Any?>(app.state.StateGroups())

    /** The action still running that a new one cancels (an opened URL). */
    @JvmField
    var pendingAction: kotlinx.coroutines.Job? = null

    /** Trackers told of events: the phase's own, extra ones and the status ones. */
    @JvmField
    val trackers: MutableList<Any> = mutableListOf()

    @JvmField
    val extraTrackers: MutableList<Any> = mutableListOf()

    @JvmField
    val statusTrackers: MutableList<Any> = mutableListOf()

    @JvmField
    var videoReporter: Any? = null

    fun videoTracker(): Any? = videoReporter

    fun phase(): ProbeTask = this

    fun elementTracker(): ElementTracker = tracker

    fun setDismissing(dismissing: Boolean) {
        this.dismissing = dismissing
    }

    fun setListeners(listener: Any?, secondListener: Any?) {
        this.listener = listener
        this.secondListener = secondListener
    }

    fun findElement(id: String?): Any? = elements[id]

    fun lookupObject(id: String?): Any? = findElement(id)

    fun reportNotFound(action: String, id: String?) {
        report(ElementError("$action: no element with id '$id'"))
    }

    fun reportTypeMismatch(action: String, id: String?, type: String) {
        report(ElementError("$action: element '$id' is not a $type"))
    }

    private fun report(error: ElementError) {
        errors.add(error)
        AppLogger.log(this, true, "%s", error)
    }

    /** Fails the phase with [error]. */
    fun onError(error: ElementError) {
        errors.add(error)
        phaseListener?.onPhaseFailed(this, error)
    }

    /**
     * Takes a loaded [element] into the phase under its id. It fails when another element holds
     * that id and [replace] is false, or when the element can't be prepared.
     */
    fun setupElement(element: AdElement, replace: Boolean): Boolean {
        pendingElements.remove(element)
        val held = elements[element.id]
        if (held != null && held !== element && !replace) return false
        try {
            element.prepare()
        } catch (e: Exception) {
            AppLogger.w("setup of $element failed", e)
            return false
        }
        elements[element.id] = element
        tracker.track(element)
        return true
    }

    /** Drops a failed [element]; with a [mode] other than 0 the phase fails too. */
    fun handleElementFailure(element: AdElement, mode: Int) {
        pendingElements.remove(element)
        tracker.release(element)
        if (mode != 0) onError(ElementError("Ad element failed ($element)"))
    }

    /** Shows the phase's view in [layout], whose state is [state]. */
    fun attach(layout: ViewGroup, state: Any?) {
        val phaseView = view ?: return
        if (phaseView.parent !== layout) Codec.addToParent(layout, phaseView, Codec.matchParentLayoutParams())
    }

    /** Clears the phase's elements and marks it destroyed. */
    fun destroy() {
        destroyed = true
        elements.clear()
        pendingElements.clear()
        tracker.elements.clear()
    }

    companion object {
        @JvmStatic
        fun reportElementNotFound(task: ProbeTask, action: String, id: String?) = task.reportNotFound(action, id)

        @JvmStatic
        fun reportWrongElementType(task: ProbeTask, action: String, id: String?, type: String) =
            task.reportTypeMismatch(action, id, type)

        /** Shows or hides [element], then runs [callback]. */
        @JvmStatic
        fun changeVisibility(task: ProbeTask, element: VisibilityChanger, show: Boolean, toFront: Boolean, callback: Runnable) {
            element.setVisibility(show, toFront)
            callback.run()
        }
    }
}

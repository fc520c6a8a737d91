/*
 * Tracks one ad's lifecycle as a set of atomic flags that any thread can read or change. Each
 * transition method flips its flag with compareAndSet, so only the caller that changes the value
 * notifies listeners, and repeated calls stay silent. Listeners live in a set that is guarded by
 * locking on the set itself, and callers outside this class lock on it the same way. A logging
 * listener is registered on construction. destroy() resets every flag except destroyed, sends
 * Destroyed, and then drops all listeners.
 */
package ads.state

import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

open class AdState(
    parent: String,
) {
    val log = Logger("DefaultAdState ($parent)")

    val success = AtomicBoolean(false)
    val loading = AtomicBoolean(false)
    val paused = AtomicBoolean(false)
    val destroyed = AtomicBoolean(false)
    val resultReported = AtomicBoolean(false)
    val ready = AtomicBoolean(false)
    val shown = AtomicBoolean(false)
    val clicked = AtomicBoolean(false)
    val rewarded = AtomicBoolean(false)
    val expired = AtomicBoolean(false)
    val visible = AtomicBoolean(false)
    val muted = AtomicBoolean(false)
    val closed = AtomicBoolean(false)

    /**
     * Lock on this set before touching it; AdStateScope removes itself under the same lock.
     */
    val listeners = mutableSetOf<AdStateListener>()

    init {
        addListener(AdStateLogger(this))
    }

    /**
     * This is true only between a successful load result and destroy, or until a later failed
     * result sets success back to false.
     */
    val isLoaded: Boolean
        get() = success.get() && !destroyed.get()


    fun notifyListeners(event: AdStateEvent,) {
        synchronized(listeners) {
            // Iterating a copy lets a listener remove itself during the callback, as AdStateScope
            // does; the lock is reentrant, so that removal on the same thread does not block.
            listeners.toList().forEach {
                it.onStateEvent(
                    source = this,
                    event = event,
                )
            }
        }
    }

    fun addListener(listener: AdStateListener) {
        // Listeners added after destroy are dropped because Destroyed has already been sent and
        // the set has been cleared.
        if (destroyed.get()) {
            return
        }
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    /**
     * Every call clears loading and overwrites success, but it returns true and fires an event
     * only for the first result since creation or since destroy. For example,
     * reportLoadResult(true) fires Loaded and returns true; a following reportLoadResult(false)
     * returns false yet leaves success false.
     */
    fun reportLoadResult(success: Boolean): Boolean {

        // Mark as not loading
        loading.set(false)

        this.success.set(success)

        return (resultReported.compareAndSet(
            false,
            true,
        ) && !destroyed.get()).also { reported ->

            if (reported) {
                // Only the first result of a state that is not destroyed is reported
                notifyListeners(
                    event = if (success)
                        AdStateEvent.Loaded
                    else
                        AdStateEvent.FailedToLoad
                )
            }
        }
    }

    /**
     * This returns false while a load is already in progress; reportLoadResult or destroy clears
     * loading so that a new load can start.
     */
    fun startLoading(): Boolean {
        return loading.compareAndSet(
            false,
            true,
        ).also { started ->
            if (started) {
                notifyListeners(
                    event = AdStateEvent.LoadingStarted
                )
            }
        }
    }

    fun setVisible(
        visible: Boolean
    ): Boolean {
        // The expected value is the opposite of the target, so only a real change fires; calling
        // setVisible(true) twice sends Appeared once.
        return this.visible.compareAndSet(
            !visible,
            visible
        ).also { set ->
            if (set) {
                notifyListeners(
                    event = if (visible) {
                        AdStateEvent.Appeared
                    } else {
                        AdStateEvent.Disappeared
                    }
                )
            }
        }
    }

    fun destroy() {

        // destroyed is set first, so isLoaded turns false and addListener rejects new listeners
        // before the reset and notification happen.
        destroyed.set(true)

        success.set(false)

        loading.set(false)

        paused.set(false)

        resultReported.set(false)

        ready.set(false)

        shown.set(false)

        clicked.set(false)

        rewarded.set(false)

        expired.set(false)

        visible.set(false)

        muted.set(false)

        closed.set(false)

        // Listeners are notified before the clear so they can react, for example AdStateScope
        // cancelling its coroutines.
        notifyListeners(AdStateEvent.Destroyed)

        synchronized(listeners) {
            listeners.clear()
        }
    }

    fun show(): Boolean {
        // The ad counts as shown at most once per lifetime, because only destroy resets shown.
        return shown.compareAndSet(
            false,
            true,
        ).also { shown ->
            if (shown) {
                notifyListeners(
                    event = AdStateEvent.Shown,
                )
            }
        }
    }
}

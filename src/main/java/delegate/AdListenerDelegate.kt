package delegate

import app.util2.ClickData
import events.CreativeError
import events.PrivacySheetParams
import state.AdEvent
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import app.model.ElementError as AdFailure

/** Turns an ad view's reports into once-only state changes and hands them to [listener]. */
class AdListenerDelegate(@JvmField var listener: Listener?) {
    @JvmField val state = State()
    @JvmField val tracker = Tracker()

    /** The ad's state; each change happens at most once. */
    class State {
        @JvmField val isDestroyed = AtomicBoolean()
        @JvmField val isFinished = AtomicBoolean()
        @JvmField val isClicked = AtomicBoolean()
        @JvmField val isExpired = AtomicBoolean()
        @JvmField val isShown = AtomicBoolean()
        @JvmField val isImpressed = AtomicBoolean()
        /** null until the load ends; then whether it loaded. */
        @JvmField val loaded = AtomicReference<Boolean?>()
        /** Events tracked, in order. */
        @JvmField val tracked: MutableList<AdEvent> = java.util.Collections.synchronizedList(ArrayList())

        /** True the first time the ad is shown, by a show or a resume. */
        fun updateShown(resumed: Boolean) = isShown.compareAndSet(false, true)

        /** True the first time the load ends, loaded or failed. */
        fun updateLoaded(loaded: Boolean) = this.loaded.compareAndSet(null, loaded)

        fun markImpression() = isImpressed.compareAndSet(false, true)

        fun track(event: AdEvent) {
            tracked += event
        }
    }

    /** The ad's visibility tracker. */
    class Tracker {
        @Volatile var stopped = false

        fun stop() {
            stopped = true
        }
    }

    /** What the ad reports to the app. */
    interface Listener {
        fun onLoaded()
        fun onLoadFailed(failure: AdFailure?)
        fun onShowFailed(failure: AdFailure?)
        fun onStateChanged()
        fun onFinished()
        fun onExpired()
        fun onClicked(click: ClickData?)
        fun onBrokenCreative(error: CreativeError?)
        fun onOpenPrivacySheet(params: PrivacySheetParams?)
    }
}

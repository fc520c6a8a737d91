/*
 * Keeps a viewability run's state: a weak view, an attempt counter, and volatile status and error
 * fields set by complete, cancel and fail; a later call overwrites an earlier status.
 */
package ads.visibility

import android.view.View
import errors.CheckError
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Predicate

/** Runs viewability rounds on a view until every check passed [Schedule.maxChecks] times, one fails, or it fails. */
class VisibilityTracker(view: View, val config: Config, val scope: CoroutineScope) {

    class Schedule(val maxChecks: Int, val intervalMs: Long)

    class Config(val checks: List<Predicate<View>>, val schedule: Schedule)

    enum class Status { TRACKING, COMPLETE, CANCELLED, FAILED }

    val log = Logger("VisibilityTracker")
    /**
     * Weak so the tracker doesn't keep a detached view alive; get() may then return null.
     */
    val viewRef: WeakReference<View>? = WeakReference(view)
    val attempts = AtomicInteger(0)

    @Volatile
    var status = Status.TRACKING
        private set

    @Volatile
    var error: CheckError? = null
        private set

    fun complete() {
        status = Status.COMPLETE
    }

    fun cancel() {
        status = Status.CANCELLED
    }

    fun fail(error: CheckError) {
        // Written before status so a thread that reads FAILED through the volatile field also sees
        // this error.
        this.error = error
        status = Status.FAILED
    }
}

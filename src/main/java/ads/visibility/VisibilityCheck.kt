/*
 * Runs one delayed task whose kind is chosen by id. Id 0 is a repeating visibility check on a
 * VisibilityTracker: it waits, tests the view against the configured checks, and cancels the
 * tracker on any failing check. After maxChecks passing rounds it completes the tracker; otherwise
 * it relaunches itself on the tracker's scope after intervalMs. Other ids pass delayMs to a method
 * on their payload.
 */
package ads.visibility

import ads_mobile_sdk.i21
import ads_mobile_sdk.iv1
import ads_mobile_sdk.p22
import ads_mobile_sdk.p30
import errors.CheckError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import reporting.reportError

class VisibilityCheck(
    val id: Int,
    val delayMs: Long,
    val payload: Any,
) {

    internal suspend fun execute() {

        when (id) {
            0 -> {

                // A payload of the wrong type throws here, outside the try, so the tracker is not
                // cancelled.
                val currentCheck = payload as VisibilityTracker

                val engine = currentCheck.config
                val controller = currentCheck.scope

                if (delayMs > 0)
                    // A cancellation during this wait propagates out without calling cancel() on
                    // the tracker.
                    delay(delayMs)

                try {

                    // With no reference or no view left, the check ends without rescheduling.
                    val view = currentCheck.viewRef?.get() ?: run {

                        // No view left to check; throws only if the scope was cancelled
                        controller.coroutineContext.ensureActive()

                        return
                    }

                    // A check that throws is not counted as failed
                    if ((engine.checks).any { check ->
                            runCatching {
                                !check.test(view)
                            }.getOrElse { false }
                        }
                    ) {
                        currentCheck.cancel()
                        return
                    }

                    // Attempts count only rounds whose checks all passed. With maxChecks 3, the
                    // counter reaches 1, 2, then 3, and the third passing round completes the
                    // tracker.
                    if (currentCheck.attempts
                            .incrementAndGet() >=
                        engine.schedule.maxChecks) {
                        currentCheck.complete()
                        return
                    }

                    val nextDelay = engine.schedule.intervalMs

                    if (nextDelay > 0) {

                        // A cancelled scope throws here; the catch below then cancels the tracker
                        // instead of launching.
                        controller.coroutineContext.ensureActive()

                        // Each round is a fresh child coroutine, and the current one ends after
                        // launching it.
                        controller.launch(Dispatchers.Main.immediate) {
                            VisibilityCheck(
                                id = 0,
                                delayMs = nextDelay,
                                payload = currentCheck
                            ).execute()
                        }
                    } else {
                        // An interval of zero or less ends the cycle with an error rather than
                        // rechecking with no delay.
                        val error = CheckError(
                            "Can't schedule check - intervalMs must be greater than 0",
                            0
                        )

                        reportError(currentCheck.log, error)

                        currentCheck.fail(error)
                    }

                } catch (t: Throwable) {
                    // Any throwable, including cancellation from ensureActive, cancels the
                    // tracker.
                    currentCheck.cancel()
                }
            }

            // Passes delayMs to the payload's a together with two nulls and false.
            1 -> {
                (payload as p22).a(
                    delayMs,
                    null,
                    null,
                    false,
                )
            }

            2 -> {
                // The payload's c must be an iv1; otherwise the cast throws.
                val currentCheck = (payload as i21)
                    .c as iv1

                currentCheck.e(
                    delayMs,
                )
            }

            else -> {
                // Any other id requires a p30 payload, whose own m and o are passed along with
                // delayMs.
                payload as p30

                payload.a(
                    payload.m,
                    payload.o,
                    delayMs,
                )
            }
        }
    }
}

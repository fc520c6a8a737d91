package app.ads2

import app.coroutine.tasks.ActivityStartFailure
import kotlin.coroutines.Continuation

/** Reports activity start failures; keeps them in [reported]. */
class ActivityStartReporter {
    @JvmField val reported = ArrayList<ActivityStartFailure>()

    fun report(failure: ActivityStartFailure, completion: Continuation<Any?>): Any? {
        reported.add(failure)
        return Unit
    }
}

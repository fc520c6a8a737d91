/*
 * A Runnable that, when run, passes its held rollouts state to the subscriber's
 * onRolloutsStateChanged.
 */
package publish

import app.rollouts.RolloutsState
import subscriber.RolloutsSubscriber

/** Hands [state] to [subscriber]. */
class RolloutsPublishTask(private val subscriber: RolloutsSubscriber, private val state: RolloutsState, private val kind: Int) : Runnable {
    override fun run() = subscriber.onRolloutsStateChanged(state)
}

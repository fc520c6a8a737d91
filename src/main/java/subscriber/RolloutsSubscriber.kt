/*
 * A callback that is handed each new rollouts state.
 */
package subscriber

import app.rollouts.RolloutsState

/** Receives rollouts states. */
fun interface RolloutsSubscriber {
    fun onRolloutsStateChanged(state: RolloutsState)
}

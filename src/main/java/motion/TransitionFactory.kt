package motion

import android.view.View
import animation.TransitionState
import app.model.TransitionEvent

/** Gives the states a view's transition for an event starts and ends in. */
interface TransitionFactory {
    fun startState(view: View, eventType: TransitionEvent): TransitionState

    fun endState(view: View, eventType: TransitionEvent): TransitionState
}

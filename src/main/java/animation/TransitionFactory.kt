package animation

import android.view.View
import app.model.TransitionEvent

/** Gives the states a view's enter and exit transitions start and end in. */
interface TransitionFactory {
    fun getEnterTransition(view: View, eventType: TransitionEvent): TransitionState

    fun getExitTransition(view: View, eventType: TransitionEvent): TransitionState
}

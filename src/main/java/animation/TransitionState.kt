package animation

import android.view.View

/** A view's alpha and translation at one end of a transition. */
data class TransitionState(val alpha: Float, val translationX: Float, val translationY: Float) {
    /** The view's current state. */
    constructor(view: View) : this(view.alpha, view.translationX, view.translationY)
}

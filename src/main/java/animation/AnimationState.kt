package animation

import java.util.concurrent.atomic.AtomicBoolean

/** A view's animation state. */
class AnimationState {
    val isAnimating = AtomicBoolean(false)
}

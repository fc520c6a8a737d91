package app.animation

/** An animation's state and the action waiting for its end. */
class AnimationController {
    @JvmField var state = 0
    @JvmField var hasPendingAction = false
    @JvmField var pendingAction: Runnable? = null

    fun setState(value: Int) {
        state = value
    }
}

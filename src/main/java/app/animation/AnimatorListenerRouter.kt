/*
 * Turns animator start and end events into state changes on an AnimationController, or into a
 * background swap on a weakly held view. For kinds 0 to 2, start sets state 3, and end sets state
 * 1 or 2 and then posts any pending action to the host view once. The weak-reference kind acts
 * only on start.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import java.lang.ref.WeakReference

class AnimatorListenerRouter : AnimatorListenerAdapter {
    @JvmField val kind: Int
    @JvmField val source: Any?
    @JvmField val holder: Any?

    constructor(controller: AnimationController?, hostView: HostView?, kind: Int) : super() {
        // The caller picks kind 0, 1 or 2 here, one of the controller paths.
        this.kind = kind
        source = controller
        holder = hostView
    }

    constructor(reference: WeakReference<*>?, drawable: Drawable?) : super() {
        // Kind is fixed at 3 for the drawable path, and holder keeps only a weak reference, so the
        // animator does not keep the view alive.
        kind = 3
        holder = reference
        source = drawable
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> {
                (source as AnimationController).setState(3)
            }
            1 -> {
                (source as AnimationController).setState(3)
            }
            2 -> {
                (source as AnimationController).setState(3)
            }
            else -> {
                // If the view has already been collected, the start event is ignored.
                val view = (holder as WeakReference<*>).get() as View?
                if (view != null) {
                    view.background = source as Drawable?
                }
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val controller = source as AnimationController
                // Kind 0 ends in state 1, while kinds 1 and 2 end in state 2.
                controller.setState(1)
                // The pending action is posted rather than run here, and the flag is cleared
                // afterwards so the same action is posted only once per request.
                if (controller.hasPendingAction) {
                    val hostView = holder as HostView
                    hostView.post(controller.pendingAction)
                    controller.hasPendingAction = false
                }
            }
            1 -> {
                val controller = source as AnimationController
                controller.setState(2)
                if (controller.hasPendingAction) {
                    val hostView = holder as HostView
                    hostView.post(controller.pendingAction)
                    controller.hasPendingAction = false
                }
            }
            2 -> {
                val controller = source as AnimationController
                controller.setState(2)
                if (controller.hasPendingAction) {
                    val hostView = holder as HostView
                    hostView.post(controller.pendingAction)
                    controller.hasPendingAction = false
                }
            }
            else -> {
                // AnimatorListenerAdapter's end callback is empty, so kind 3 does nothing when the
                // animation ends.
                super.onAnimationEnd(animation)
            }
        }
    }
}

/*
 * Routes each ValueAnimator frame to one target chosen by kind: it writes the animated value into
 * a view's progress, a fade view's alpha or a drawable's alpha, or it hands the whole animator to
 * a qq or vq.
 */
package app.animation

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import yads.qq
import yads.vq
import app.util2.Codec
import transitions.FadeTransition

/**
 * Kinds 0 to 3 select fixed targets, and any other value treats holder as a Drawable.
 */
class AnimationUpdateDispatcher(
    @JvmField val holder: Any?,
    @JvmField val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = holder as AnimatedView
                // Only invalidateBounds is redrawn after the progress changes, not the whole view.
                view.animationProgress = animation.animatedValue as Float?
                view.invalidate(view.invalidateBounds)
            }
            1 -> {
                (holder as FadeTransition).view.alpha = animation.animatedValue as Float
            }
            2 -> {
                (holder as qq).a(animation)
            }
            3 -> {
                (holder as vq).a(animation)
            }
            else -> {
                val drawable = holder as Drawable
                // Codec.floatToInt converts the float animated value to the drawable's integer
                // alpha.
                drawable.alpha = Codec.floatToInt(animation.animatedValue as Float)
            }
        }
    }
}

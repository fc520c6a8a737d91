package app.animation

import android.content.Context
import android.graphics.Rect
import android.view.View

/** A view drawn from an animation's progress; only [invalidateBounds] is redrawn per frame. */
open class AnimatedView(context: Context) : View(context) {
    @JvmField var animationProgress: Float? = null
    @JvmField val invalidateBounds = Rect()
}

// Stand-in for a Yandex Mobile Ads animation step under its shrunk name yads.vq; it records the last frame.
package yads

import android.animation.ValueAnimator

class vq {
    @JvmField var lastFrame: ValueAnimator? = null

    fun a(animation: ValueAnimator) {
        lastFrame = animation
    }
}

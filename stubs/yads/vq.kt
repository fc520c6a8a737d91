// Stand-in for a Yandex Mobile Ads animation step under its shrunk name yads.vq; it does nothing.
package yads

import android.animation.ValueAnimator

class vq {
    fun a(animation: ValueAnimator) {}
}

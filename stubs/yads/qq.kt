// Stand-in for a Yandex Mobile Ads animation step under its shrunk name yads.qq; it does nothing.
package yads

import android.animation.ValueAnimator

class qq {
    fun a(animation: ValueAnimator) {}
}

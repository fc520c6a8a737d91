/*
 * Gesture listener that notes single-tap-up events by setting a flag and storing the wall-clock
 * time of the latest tap.
 */
package app.mraid

import android.view.GestureDetector
import android.view.MotionEvent

class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
    @JvmField
    var tapped = false

    @Volatile
    @JvmField
    var lastTapTime = 0L

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        tapped = true
        lastTapTime = System.currentTimeMillis()
        return super.onSingleTapUp(e)
    }
}

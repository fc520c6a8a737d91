/*
 * Gesture detector that reports taps to its own SingleTapListener, exposed as listener, with
 * long-press detection turned off.
 */
package app.mraid

import android.content.Context
import android.view.GestureDetector

class TapGestureDetector private constructor(context: Context, @JvmField val listener: SingleTapListener)
    : GestureDetector(context, listener) {

    init {
        setIsLongpressEnabled(false)
    }

    constructor(context: Context) : this(context, SingleTapListener())
}

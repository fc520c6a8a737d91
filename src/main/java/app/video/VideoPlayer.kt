package app.video

import android.view.View

/** Plays a video ad in a view. */
interface VideoPlayer {
    fun getView(): View?
}

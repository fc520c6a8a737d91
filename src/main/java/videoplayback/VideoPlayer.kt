package videoplayback

import android.os.Handler

/** A video player whose surface messages go to its playback [handler]. */
class VideoPlayer(private val handler: Handler?) {
    @JvmField var released = false

    companion object {
        @JvmStatic
        fun checkState(player: VideoPlayer) = check(!player.released) { "player released" }

        @JvmStatic
        fun getHandler(player: VideoPlayer): Handler? = player.handler
    }
}

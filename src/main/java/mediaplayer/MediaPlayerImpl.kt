package mediaplayer

import android.content.Context
import player.Player

/** The player built on the platform's MediaPlayer. */
class MediaPlayerImpl(@JvmField val context: Context) : Player

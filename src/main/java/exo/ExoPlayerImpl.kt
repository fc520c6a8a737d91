package exo

import android.content.Context
import player.Player

/** The player built on ExoPlayer. */
class ExoPlayerImpl(@JvmField val context: Context) : Player

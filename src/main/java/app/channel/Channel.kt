package app.channel

import android.content.Context
import app.image.BitmapLoader
import binding.ChannelConfig

/** A channel bound to a bitmap repository. */
class Channel(@JvmField val context: Context?, @JvmField val repository: BitmapLoader, @JvmField val config: ChannelConfig)

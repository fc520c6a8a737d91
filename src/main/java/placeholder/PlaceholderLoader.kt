package placeholder

import app.placeholder.PlaceholderView
import events.CreativeError

/** Loads a placeholder ad; [logger] is its log tag and [loaded] is set when it reports loaded. */
class PlaceholderLoader(@JvmField val logger: String?) {
    @Volatile @JvmField var loaded = false
    @Volatile @JvmField var closed = false
    @Volatile @JvmField var brokenCreative: CreativeError? = null
    lateinit var layout: PlaceholderView
}

package placeholder

/** A placeholder notification: kind 0 marks the loader loaded. */
class PlaceholderTask(@JvmField val loader: PlaceholderLoader, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) loader.loaded = true
    }
}

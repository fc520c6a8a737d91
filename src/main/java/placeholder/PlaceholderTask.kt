package placeholder

/** A placeholder notification: kind 0 marks the loader loaded, kind 1 closed. */
class PlaceholderTask(@JvmField val loader: PlaceholderLoader, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) loader.loaded = true
        if (kind == 1) loader.closed = true
    }
}

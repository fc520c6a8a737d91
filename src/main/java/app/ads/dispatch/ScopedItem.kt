package app.ads.dispatch

/** A piece of setup that [scopedCleanup] cancels when the setup fails while it is [active]. */
interface ScopedItem {
    var active: Boolean

    fun cancel()
}

/** The receiver of a [scopedCleanup] operation: the items it sets up go into [items]. */
class ItemScope(val items: ArrayList<ScopedItem>)

package sync

/** Hears about changed items. */
interface ChangeListener {
    fun onItemsChanged(items: ArrayList<Any?>?, applyUpstreamChanges: Boolean)
}

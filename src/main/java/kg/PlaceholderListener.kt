package kg

import events.CreativeError

/** What a placeholder ad reports to its owner. */
interface PlaceholderListener {
    fun onPlaceholderClosed()

    fun onBrokenCreative(error: CreativeError)

    fun onDestroy()

    fun releaseResources()
}

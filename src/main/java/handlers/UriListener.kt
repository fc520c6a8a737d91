package handlers

import deeplinks.DeepLinkResult

/** Hears how opening a URI ended. */
fun interface UriListener {
    fun onResult(result: DeepLinkResult)
}

package deeplinks

import handlers.UriListener

/** Tells the listener how a deep link ended. */
object DeepLinkReporter {
    @JvmStatic
    fun reportFailure(result: DeepLinkResult, listener: UriListener?) {
        listener?.onResult(result)
    }
}

package app.ads

import callbacks.AdCallback

/** An ad player that reports to BidMachine's [processCallback]. */
open class PlayerBase(@JvmField var processCallback: Any?) : AdCallback {
    @JvmField var loadFailure: Any? = null
    @JvmField var expired = false

    open fun notifyLoadFailed(error: Any?) {
        loadFailure = error
    }

    open fun notifyProcessExpired() {
        expired = true
    }
}

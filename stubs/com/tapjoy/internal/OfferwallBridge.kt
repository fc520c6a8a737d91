// Stand-in for Tapjoy internals: the offerwall manager and the calls that request a discover offerwall and
// set the user id (nothing is requested here).
package com.tapjoy.internal

import com.tapjoy.TJOfferwallDiscoverRequestListener
import com.tapjoy.TJSetUserIDListener

class OfferwallManager

object OfferwallBridge {
    @JvmStatic
    fun requestDiscover(manager: OfferwallManager, listener: TJOfferwallDiscoverRequestListener) {}
}

object UserIdBridge {
    @JvmStatic
    fun setUserId(id: String, listener: TJSetUserIDListener) {}
}

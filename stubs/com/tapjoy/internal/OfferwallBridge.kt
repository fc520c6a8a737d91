// Stand-in for Tapjoy internals: the offerwall manager and the calls that request a discover offerwall and
// set the user id (recorded).
package com.tapjoy.internal

import com.tapjoy.TJOfferwallDiscoverRequestListener
import com.tapjoy.TJSetUserIDListener

class OfferwallManager {
    var discoverListener: TJOfferwallDiscoverRequestListener? = null
}

object OfferwallBridge {
    @JvmStatic
    fun requestDiscover(manager: OfferwallManager, listener: TJOfferwallDiscoverRequestListener) {
        manager.discoverListener = listener
    }
}

object UserIdBridge {
    var userId: String? = null

    @JvmStatic
    fun setUserId(id: String, listener: TJSetUserIDListener) {
        userId = id
    }
}

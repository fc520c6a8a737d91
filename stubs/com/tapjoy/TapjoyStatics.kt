// Stand-in for the Tapjoy SDK's TapjoyLog and TapjoyPluginAPI: the shrunk statics do nothing.
package com.tapjoy

object TapjoyLog {
    @JvmStatic
    fun a() {}
}

object TapjoyPluginAPI {
    @JvmStatic
    fun a() {}
}

// Stand-in for InMobi's InMobiSdk: the shrunk static does nothing.
package com.inmobi.sdk

object InMobiSdk {
    @JvmStatic
    fun b() {}
}

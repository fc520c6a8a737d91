// Stand-in for the myTarget SDK's MyTargetManager: the shrunk static does nothing.
package com.my.target.common

object MyTargetManager {
    @JvmStatic
    fun e() {}
}

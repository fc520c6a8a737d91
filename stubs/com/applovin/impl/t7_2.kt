// Stand-in for the AppLovin SDK's shrunk com.applovin.impl.t7_2: the static does nothing.
package com.applovin.impl

open class t7_2 {
    companion object {
        @JvmStatic
        fun c() {}
    }
}

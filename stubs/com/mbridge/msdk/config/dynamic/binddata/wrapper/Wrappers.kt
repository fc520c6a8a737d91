// Stand-in for the Mintegral SDK's shrunk binddata wrapper classes d_2 and a_2: the static does nothing.
package com.mbridge.msdk.config.dynamic.binddata.wrapper

open class d_2

open class a_2 {
    companion object {
        @JvmStatic
        fun a(wrapper: d_2?, key: String?, value: Any?) {}
    }
}

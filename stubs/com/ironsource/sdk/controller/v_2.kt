// Stand-in for ironSource's shrunk com.ironsource.sdk.controller.v_2 and com.ironsource.w8: the static does nothing.
package com.ironsource.sdk.controller

open class v_2 {
    companion object {
        @JvmStatic
        fun a(controller: v_2?, value: com.ironsource.w8?): Any = Unit
    }
}

// Stand-in for the AppLovin SDK's shrunk consent-flow class com.applovin.impl.privacy.cmp.a_2: the statics do nothing.
package com.applovin.impl.privacy.cmp

open class a_2 {
    open class a_3

    companion object {
        @JvmStatic
        fun b(flow: a_2?, activity: android.app.Activity?, callback: a_3?) {}

        @JvmStatic
        fun c(flow: a_2?, callback: a_3?, previous: com.google.android.ump.FormError?, error: com.google.android.ump.FormError?) {}
    }
}

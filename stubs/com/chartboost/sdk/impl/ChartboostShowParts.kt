// Stand-in for the Chartboost SDK's shrunk com.chartboost.sdk.impl.dl_2, e2, jb: the static does nothing.
package com.chartboost.sdk.impl

open class jb

open class dl_2 {
    interface b_2 {
        fun a()
    }
}

open class e2 {
    companion object {
        @JvmStatic
        fun a(e: e2?, event: com.chartboost.sdk.events.ShowEvent?, jb: jb?) {}
    }
}

// Stand-in for the AppLovin SDK's shrunk com.applovin.impl.adview.a_2: the static does nothing.
package com.applovin.impl.adview

open class a_2 {
    companion object {
        @JvmStatic
        fun n(view: a_2?, first: String?, second: String?) {}
    }
}

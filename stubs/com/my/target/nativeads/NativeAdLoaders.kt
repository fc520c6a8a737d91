// Stand-in for the myTarget SDK's NativeAdLoader and NativeBannerAdLoader: their shrunk statics do nothing.
package com.my.target.nativeads

import com.my.target.p_2
import com.my.target.s_2
import com.my.target.t_2
import com.my.target.yd_2

open class NativeAdLoader {
    companion object {
        @JvmStatic
        fun b(loader: NativeAdLoader?, t: t_2?, p: p_2?, y: yd_2?, s: s_2?) {}
    }
}

open class NativeBannerAdLoader {
    companion object {
        @JvmStatic
        fun b(loader: NativeBannerAdLoader?, t: t_2?, p: p_2?, y: yd_2?, s: s_2?) {}
    }
}

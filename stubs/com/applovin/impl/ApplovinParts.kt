// Stand-in for the AppLovin SDK's shrunk classes com.applovin.impl.n2_2, q8, v2_2, w2_2, x4_2, p_2, q_2, n_2: the statics do nothing.
package com.applovin.impl

open class n2_2
open class v2_2
open class n_2

open class w2_2 {
    interface a_2 {
        fun a(n2: n2_2, v2: v2_2)
    }
}

open class x4_2 {
    interface b_2 {
        fun a(success: Boolean, first: Any?, second: Any?)
    }
}

open class q8 {
    companion object {
        @JvmStatic
        fun a(q: q8?, listener: com.applovin.sdk.AppLovinPostbackListener?, url: String?, success: Boolean, first: String?, second: String?) {}

        @JvmStatic
        fun d(q: q8?, request: com.applovin.impl.sdk.network.e?, listener: com.applovin.sdk.AppLovinPostbackListener?) {}
    }
}

open class p_2 {
    companion object {
        @JvmStatic
        fun a(p: p_2?, sdk: com.applovin.impl.sdk.l_2?, n: n_2?, n2: n2_2?, v2: v2_2?) {}
    }
}

open class q_2 {
    companion object {
        @JvmStatic
        fun a(q: q_2?, list: List<*>?, sdk: com.applovin.impl.sdk.l_2?, n2: n2_2?, v2: v2_2?) {}
    }
}

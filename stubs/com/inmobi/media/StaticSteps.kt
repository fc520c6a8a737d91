// Stand-in for InMobi's shrunk media classes com.inmobi.media.K3, Pl, Q5, Ul, wi_2: the statics do nothing.
package com.inmobi.media

object K3 {
    @JvmStatic
    fun a() {}
}

object Pl {
    @JvmStatic
    fun b() {}
}

object Q5 {
    @JvmStatic
    fun A() {}

    @JvmStatic
    fun w() {}

    @JvmStatic
    fun G() {}

    @JvmStatic
    fun y() {}

    @JvmStatic
    fun E() {}

    @JvmStatic
    fun C() {}
}

object Ul {
    @JvmStatic
    fun d() {}
}

object wi_2 {
    @JvmStatic
    fun b() {}
}

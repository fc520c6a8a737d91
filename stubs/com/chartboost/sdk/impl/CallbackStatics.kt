// Stand-in for the Chartboost SDK's shrunk classes the lambda holders a_2 and DispatchingCallback hand on to
// (com.chartboost.sdk.impl xa, x6_2, ii_2, k2_2, kd_2, kk_2, be_2, ef_2, f, f4_2, gg_2, i, i2_2, j2_2, m3_2, md_2,
// pd, pg_2, q1_2, qf_2, qk_2): the statics do nothing.
package com.chartboost.sdk.impl

import org.json.JSONObject

open class xa
open class x6_2
open class ii_2
open class q1_2
open class qf_2
open class qk_2

object k2_2 {
    @JvmStatic
    fun a(json: JSONObject?, key: String?): Any = Unit
}

open class kd_2 {
    companion object {
        @JvmStatic
        fun a(k: kd_2?, error: Throwable?): Any = Unit
    }
}

object kk_2 {
    @JvmStatic
    fun a(tag: String?, value: ii_2?): Any = Unit

    @JvmStatic
    fun a(value: qf_2?): Any = Unit
}

open class be_2 {
    companion object {
        @JvmStatic
        fun a(v: be_2?): Any = Unit
    }
}

open class ef_2 {
    companion object {
        @JvmStatic
        fun a(v: ef_2?): Any = Unit
    }
}

open class f {
    companion object {
        @JvmStatic
        fun a(v: f?): Any = Unit
    }
}

open class f4_2 {
    companion object {
        @JvmStatic
        fun a(v: f4_2?): Any = Unit
    }
}

open class gg_2 {
    companion object {
        @JvmStatic
        fun a(v: gg_2?): Any = Unit
    }
}

open class i {
    companion object {
        @JvmStatic
        fun a(v: i?): Any = Unit
    }
}

open class i2_2 {
    companion object {
        @JvmStatic
        fun c(v: i2_2?): Any = Unit
    }
}

open class j2_2 {
    companion object {
        @JvmStatic
        fun a(v: j2_2?): Any = Unit
    }
}

open class m3_2 {
    companion object {
        @JvmStatic
        fun a(v: qk_2?): Any = Unit

        @JvmStatic
        fun b(v: m3_2?): Any = Unit
    }
}

open class md_2 {
    fun b(): Any = Unit
}

open class pd {
    companion object {
        @JvmStatic
        fun a(v: pd?): Any = Unit
    }
}

object pg_2 {
    @JvmStatic
    fun a(v: q1_2?): Any = Unit
}

// Stand-in for InMobi's shrunk media steps (com.inmobi.media) that InitTaskRunner hands on to; they do nothing.
package com.inmobi.media

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcelable
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus

class yl_2

class i2_2

class Sk

class Lh

class A1 {
    companion object {
        @JvmStatic
        fun a(request: A1, listener: yl_2) {}
    }
}

object Bk {
    @JvmStatic
    fun a(listener: Sk, bitmap: Bitmap) {}
}

object Mh {
    @JvmStatic
    fun a(callback: (Any?) -> Unit, manager: Lh) {}
}

class S1 {
    companion object {
        @JvmStatic
        fun a(context: Context, client: S1) {}
    }
}

object Xk {
    @JvmStatic
    fun a(intent: Intent, context: Context) {}
}

class Yi {
    companion object {
        @JvmStatic
        fun b(cache: Yi, request: String) {}
    }
}

class Yl {
    companion object {
        @JvmStatic
        fun a(errors: Yl, status: InMobiAdRequestStatus) {}

        @JvmStatic
        fun a(errors: Yl, info: AdMetaInfo) {}

        @JvmStatic
        fun a(errors: Yl, text: String) {}

        @JvmStatic
        fun a(errors: Yl, request: yl_2) {}

        @JvmStatic
        fun a(errors: Yl, request: i2_2) {}
    }
}

object b6_2 {
    @JvmStatic
    fun a(map: MutableMap<String, Parcelable>, context: Context) {}

    @JvmStatic
    fun a(height: Int, context: Context) {}
}

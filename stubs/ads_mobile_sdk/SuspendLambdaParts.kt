// Stand-ins for the Google Mobile Ads SDK classes app.ads.coroutine.SuspendTaskLambda forwards to (obfuscated): the
// event reporter (bn0) with its event kinds (ym0) and owners (wm0, wr3), the picture store (bq1), the listener
// holder (wl_2), its ad (sy0), value holder (aa0) and value (hg0), the ad event (q63), the context holder (xk_2)
// and the failure result (bv0). They only hold what they are given.
package ads_mobile_sdk

import android.content.Context
import android.os.Bundle
import java.util.concurrent.atomic.AtomicReference

enum class ym0 { REWARD }

object bn0 {
    @JvmStatic
    fun a(target: Any?, kind: ym0, extras: Bundle?, name: String) {}
}

class wm0(val b: Any?)

class wr3(val a: Any?, val e_3: Extras) {
    class Extras(val q: Bundle?)
}

object bq1 {
    @JvmStatic
    fun a(view: cy0, url: String, action: String) {}
}

class wl_2(val f: Any?)

class sy0

class hg0

class aa0(val V: AtomicReference<Any?> = AtomicReference())

class q63

class xk_2(val a: Context)

class bv0(val a: Throwable)

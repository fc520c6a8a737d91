// Stand-ins for the Google Mobile Ads SDK's signal-request component graph (obfuscated): the banner (ea0) and
// interstitial (md0) graphs with their provider fields, the graph's factories (each builds a record of what it is
// given, as Built does), the single-check provider (h93), the display helper (kj0: the context's WindowManager),
// the size signal (e8_2), RTB signal list (wy2) and corner radii (ay2).
package ads_mobile_sdk

import android.content.Context
import android.view.WindowManager
import app.ads.AdComponent
import app.ads2.LazyProvider

class ea0(val kind: Int) : AdComponent {
    @JvmField var A: Any? = null
    @JvmField var B: Any? = null
    @JvmField var C: Any? = null
    @JvmField var D: Any? = null
    @JvmField var E: Any? = null
    @JvmField var F: Any? = null
    @JvmField var G: Any? = null
    @JvmField var H: Any? = null
    @JvmField var I: Any? = null
    @JvmField var J: Any? = null
    @JvmField var K: Any? = null
    @JvmField var L: Any? = null
    @JvmField var M: Any? = null
    @JvmField var N: Any? = null
    @JvmField var O: Any? = null
    @JvmField var P: Any? = null
    @JvmField var Q: Any? = null
    @JvmField var R: Any? = null
    @JvmField var S: Any? = null
    @JvmField var U: Any? = null
    @JvmField var V: Any? = null
    @JvmField var W: Any? = null
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
    @JvmField var a0: Any? = null
    @JvmField var b: Any? = null
    @JvmField var b0: Any? = null
    @JvmField var c: Any? = null
    @JvmField var c0: Any? = null
    @JvmField var d: Any? = null
    @JvmField var d0: Any? = null
    @JvmField var e: Any? = null
    @JvmField var e0: Any? = null
    @JvmField var f: Any? = null
    @JvmField var f0: Any? = null
    @JvmField var g: Any? = null
    @JvmField var g0: Any? = null
    @JvmField var h: Any? = null
    @JvmField var h0: Any? = null
    @JvmField var i: Any? = null
    @JvmField var i0: Any? = null
    @JvmField var j: Any? = null
    @JvmField var j0: Any? = null
    @JvmField var k: Any? = null
    @JvmField var k0: Any? = null
    @JvmField var l: Any? = null
    @JvmField var l0: Any? = null
    @JvmField var m: Any? = null
    @JvmField var m0: Any? = null
    @JvmField var n: Any? = null
    @JvmField var n0: Any? = null
    @JvmField var o: Any? = null
    @JvmField var o0: Any? = null
    @JvmField var p: Any? = null
    @JvmField var q: Any? = null
    @JvmField var r: Any? = null
    @JvmField var s: Any? = null
    @JvmField var t: Any? = null
    @JvmField var u: Any? = null
    @JvmField var v: Any? = null
    @JvmField var w: Any? = null
    @JvmField var x: Any? = null
    @JvmField var y: Any? = null
    @JvmField var z: Any? = null
}

class md0 : AdComponent {
    @JvmField var A: Any? = null
    @JvmField var B: Any? = null
    @JvmField var C: Any? = null
    @JvmField var D: Any? = null
    @JvmField var E: Any? = null
    @JvmField var F: Any? = null
    @JvmField var G: Any? = null
    @JvmField var H: Any? = null
    @JvmField var I: Any? = null
    @JvmField var J: Any? = null
    @JvmField var K: Any? = null
    @JvmField var L: Any? = null
    @JvmField var M: Any? = null
    @JvmField var N: Any? = null
    @JvmField var O: Any? = null
    @JvmField var P: Any? = null
    @JvmField var Q: Any? = null
    @JvmField var R: Any? = null
    @JvmField var S: Any? = null
    @JvmField var U: Any? = null
    @JvmField var V: Any? = null
    @JvmField var W: Any? = null
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
    @JvmField var a0: Any? = null
    @JvmField var b: Any? = null
    @JvmField var b0: Any? = null
    @JvmField var c: Any? = null
    @JvmField var c0: Any? = null
    @JvmField var d: Any? = null
    @JvmField var d0: Any? = null
    @JvmField var e: Any? = null
    @JvmField var e0: Any? = null
    @JvmField var f: Any? = null
    @JvmField var f0: Any? = null
    @JvmField var g: Any? = null
    @JvmField var g0: Any? = null
    @JvmField var h: Any? = null
    @JvmField var h0: Any? = null
    @JvmField var i: Any? = null
    @JvmField var i0: Any? = null
    @JvmField var j: Any? = null
    @JvmField var j0: Any? = null
    @JvmField var k: Any? = null
    @JvmField var k0: Any? = null
    @JvmField var l: Any? = null
    @JvmField var l0: Any? = null
    @JvmField var m: Any? = null
    @JvmField var m0: Any? = null
    @JvmField var n: Any? = null
    @JvmField var n0: Any? = null
    @JvmField var o: Any? = null
    @JvmField var o0: Any? = null
    @JvmField var p: Any? = null
    @JvmField var q: Any? = null
    @JvmField var r: Any? = null
    @JvmField var s: Any? = null
    @JvmField var t: Any? = null
    @JvmField var u: Any? = null
    @JvmField var v: Any? = null
    @JvmField var w: Any? = null
    @JvmField var x: Any? = null
    @JvmField var y: Any? = null
    @JvmField var z: Any? = null
}

object h93 {
    @JvmStatic
    fun a(provider: LazyProvider): LazyProvider = nj0(provider)
}

class kj0 {
    fun b(context: Context): WindowManager = context.getSystemService(WindowManager::class.java)!!
}

class am_2(vararg parts: Any?) : Built(*parts)
class ay2(vararg parts: Any?) : Built(*parts)
class az1(vararg parts: Any?) : Built(*parts)
class b23(vararg parts: Any?) : Built(*parts)
class b7_2(vararg parts: Any?) : Built(*parts)
class bc_2(vararg parts: Any?) : Built(*parts)
class bt(vararg parts: Any?) : Built(*parts)
class bu2(vararg parts: Any?) : Built(*parts)
class cw(vararg parts: Any?) : Built(*parts)
class da(vararg parts: Any?) : Built(*parts)
class e6_2(vararg parts: Any?) : Built(*parts)
class e8_2(vararg parts: Any?) : Built(*parts)
class fh_2(vararg parts: Any?) : Built(*parts)
class fn1(vararg parts: Any?) : Built(*parts)
class g8_2(vararg parts: Any?) : Built(*parts)
class gw(vararg parts: Any?) : Built(*parts)
class h0_2(vararg parts: Any?) : Built(*parts)
class hl_2(vararg parts: Any?) : Built(*parts)
class o8(vararg parts: Any?) : Built(*parts)
class rh_2(vararg parts: Any?) : Built(*parts)
class s3_2(vararg parts: Any?) : Built(*parts)
class ux(vararg parts: Any?) : Built(*parts)
class v3_2(vararg parts: Any?) : Built(*parts)
class wy2(@JvmField val signals: List<Any?>)
class xh_2(vararg parts: Any?) : Built(*parts)
class ym_2(vararg parts: Any?) : Built(*parts)
class z0(vararg parts: Any?) : Built(*parts)
class z10(vararg parts: Any?) : Built(*parts)

// Stand-ins for the Google Mobile Ads SDK's listener interfaces that app/ads/dispatch/AdListenerCallback
// invokes (obfuscated app.ads2.i, qd, vb, x5_2, y8_2, z9) and its media holder type (e2). Each records
// the calls it gets, by member name.
package app.ads2

open class RecordingListener {
    val calls = ArrayList<String>()
}

/** An ad's events (click, destroy, dismiss, impression, poll, presentation, fullscreen, will-return). */
open class i : RecordingListener() {
    fun n() { calls += "n" }
    fun a() { calls += "a" }
    fun g() { calls += "g" }
    fun q() { calls += "q" }
    fun e() { calls += "e" }
    fun j() { calls += "j" }
    fun o() { calls += "o" }
    fun i() { calls += "i" }
}

/** A signal request's events. */
open class qd : RecordingListener() {
    fun a(request: Any?) { calls += "a" }
    fun b() { calls += "b" }
    fun f() { calls += "f" }
}

/** A rewarded video's events. */
open class vb : RecordingListener() {
    fun f() { calls += "f" }
    fun k() { calls += "k" }
}

/** An instream ad's visibility. */
open class x5_2 : RecordingListener() {
    fun a(visible: Boolean) { calls += "a($visible)" }
}

/** MRAID events. */
open class y8_2 : RecordingListener() {
    fun d() { calls += "d" }
    fun h() { calls += "h" }
    fun c() { calls += "c" }
}

/** A decagon instream ad's visibility. */
open class z9 : RecordingListener() {
    fun a(visible: Boolean) { calls += "a($visible)" }
}

/** A native ad's media holder. */
interface e2

/*
 * Checks that AdListenerCallback.dispatch routes each kind to one member of a recording listener.
 * It also checks that kind 14 sends an interaction ping only when a flag is set, and only once.
 */
package app.ads.dispatch

import ads_mobile_sdk.av2
import ads_mobile_sdk.e7_2
import ads_mobile_sdk.ew1
import ads_mobile_sdk.iw1
import ads_mobile_sdk.zy1
import android.widget.FrameLayout
import app.ads2.RecordingListener
import app.ads2.i
import app.ads2.qd
import app.ads2.vb
import app.ads2.x5_2
import app.ads2.y8_2
import app.ads2.z9
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdListenerCallbackTest {
    @Test
    fun eachKindCallsItsListenerMember() {
        // Each kind is paired with the single call it must record; kind 14 is covered by the
        // second test.
        val expected = listOf(
            1 to "a(true)", 2 to "a(false)", 3 to "n", 4 to "a", 5 to "a", 6 to "d", 7 to "g", 8 to "h", 9 to "c",
            10 to "q", 11 to "a(true)", 12 to "a(false)", 13 to "e", 15 to "j", 16 to "f", 17 to "o", 18 to "k",
            19 to "e", 20 to "i", 21 to "b", 22 to "f",
        )
        for ((kind, call) in expected) {
            // Each kind gets the recording listener class that declares its member. Every other
            // kind uses the same default.
            val target: RecordingListener = when (kind) {
                1, 2 -> x5_2()
                6, 8, 9 -> y8_2()
                11, 12 -> z9()
                16, 18 -> vb()
                21, 22 -> qd()
                else -> i()
            }
            runBlocking { AdListenerCallback(kind, "L", target).dispatch() }
            // The list must hold exactly one entry, so a kind that reaches two members, or none,
            // fails here.
            assertEquals("kind $kind", listOf(call), target.calls)
        }
        // Kind 0 asks the core for the proxies and returns once it answered.
        runBlocking { AdListenerCallback(0, "L", this).dispatch() }
    }

    @Test
    fun mediaViewPingIsSentOnceAndOnlyWhenFlagged() {
        val frame = FrameLayout(RuntimeEnvironment.getApplication())
        val backing = e7_2(null, 0).apply { backing = ew1(frame, "u", null) }
        val listener = zy1(av2.NATIVE, backing)
        val ping = AdListenerCallback(14, "L", listener)

        // With the flag unset, dispatch records no ping.
        runBlocking { ping.dispatch() }
        assertEquals(0, listener.b.pings.size)

        listener.a.values["gads:nas_interaction_ping_enabled_decagon"] = true
        // After the flag is set, two dispatches of the same callback still record a single ping
        // carrying the frame and "u".
        runBlocking { ping.dispatch(); ping.dispatch() }
        assertEquals(listOf(Triple(frame, iw1.i, "u")), listener.b.pings)
    }
}

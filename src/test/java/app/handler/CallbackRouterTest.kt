/*
 * CallbackRouter adapts several callback shapes, and these tests cover four of them. An
 * AdListenerDelegate gets clicks, tracked once but passed on to its listener each time. A
 * PlayerBase reports load failure, expiry and render errors to an AdProcessCallback. A back
 * gesture is converted to a map. A DartExecutor channel answers Flutter mouse-cursor calls. Heard
 * records each listener callback by name so that order and count can be asserted.
 */
package app.handler

import android.os.Looper
import app.ads.PlayerBase
import android.window.BackEvent
import app.messaging.StandardMethodCodec
import app.util2.ClickData
import delegate.AdListenerDelegate
import events.CreativeError
import events.PrivacySheetParams
import io.bidmachine.AdProcessCallback
import io.flutter.embedding.engine.dart.DartExecutor
import kg.TaggedDelegate
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.AdEvent
import view.AdView
import app.model.ElementError as AdFailure

@RunWith(RobolectricTestRunner::class)
class CallbackRouterTest {
    /**
     * Records the name of each callback it receives, so a test can compare the whole sequence.
     */
    class Heard : AdListenerDelegate.Listener {
        val calls = ArrayList<String>()
        override fun onLoaded() { calls += "loaded" }
        override fun onLoadFailed(failure: AdFailure?) { calls += "loadFailed" }
        override fun onShowFailed(failure: AdFailure?) { calls += "showFailed" }
        override fun onStateChanged() { calls += "state" }
        override fun onFinished() { calls += "finished" }
        override fun onExpired() { calls += "expired" }
        override fun onClicked(click: ClickData?) { calls += "clicked" }
        override fun onBrokenCreative(error: CreativeError?) { calls += "broken" }
        override fun onOpenPrivacySheet(params: PrivacySheetParams?) { calls += "privacy" }
    }

    @Test
    fun repeatedClickIsTrackedOnceAndPostedEachTime() {
        val heard = Heard()
        val ad = AdListenerDelegate(heard)
        val router = CallbackRouter(ad, 1)
        val view = AdView(RuntimeEnvironment.getApplication())
        router.onAdClicked(view, ClickData(1f, 2f))
        router.onAdClicked(view, ClickData(1f, 2f))
        // The listener calls are posted to the main looper, so nothing reaches heard until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // The delegate's tracked state holds Clicked only once, while the listener hears both
        // clicks.
        assertEquals(listOf(AdEvent.Clicked), ad.state.tracked)
        assertEquals(listOf("clicked", "clicked"), heard.calls)
    }

    @Test
    fun bidMachineStyleLoadFailureExpiryAndRenderErrorReachThePlayer() {
        val process = AdProcessCallback()
        val player = PlayerBase(process)
        val router = CallbackRouter(player)
        val view = AdView(RuntimeEnvironment.getApplication())
        // onAdLoaded stores the view on the player and adds no event. The events that follow are
        // logged in order.
        router.onAdLoaded(view)
        router.onAdLoadFailed(view, null)
        router.onAdExpired(view)
        // A render error with null arguments is reported as a show failure with code 0.
        TaggedDelegate(player, 0).onRenderError(null, null)
        assertSame(view, player.loadedView)
        // A null load failure is reported as code 2 "No fill".
        assertEquals(listOf("loadFail AdError2(2, No fill)", "expired", "showFail AdError2(0, Internal unknown error)"), process.events)
    }

    @Test
    fun backEventWithNaNCoordinateHasNoTouchOffset() {
        // A NaN x coordinate drops touchOffset from the map, while progress and swipeEdge are
        // copied as given.
        val map = CallbackRouter.backEventToMap(BackEvent(Float.NaN, 4f, 0.5f, BackEvent.EDGE_LEFT))
        assertNull(map["touchOffset"])
        assertEquals(0.5f, map["progress"])
        assertEquals(BackEvent.EDGE_LEFT, map["swipeEdge"])
    }

    @Test
    fun mouseCursorCallFromDartIsAnswered() {
        val engine = DartExecutor()
        // Building the router registers its handler on the engine, so the instance need not be
        // kept.
        CallbackRouter(engine, 6)
        val codec = StandardMethodCodec.INSTANCE
        var answer: Any? = null
        // The reply is decoded as a success envelope, and the expected result is true.
        engine.dartSide.send(
            "flutter/mousecursor",
            codec.encodeMethodCall(MethodCall("activateSystemCursor", mapOf("kind" to "click")))
        ) { reply -> answer = codec.decodeEnvelope(reply!!) }
        assertEquals(true, answer)
    }
}

package app.ads2

import ads_mobile_sdk.jb
import app.request.RequestContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FanOutTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun everyListenerGetsTheCallOfItsMethod() = runBlocking {
        val mraid = y8_2()
        val signals = SignalMapDispatcher(scope, mapOf("m" to mraid))
        signals.onSignal()
        signals.onSignalCleared()
        signals.onSignalUpdated()
        assertEquals(listOf("c", "d", "h"), mraid.calls)

        jb.calls.clear()
        MapEventLauncher(scope, mapOf("x" to Any())).launch(RequestContext())
        assertEquals(listOf("x" to 23), jb.calls.map { it.first to it.second })
    }

    @Test
    fun lifecycleMethodsReachTheirOwnCallbacks() {
        val heard = ArrayList<String>()
        val listener = object : jc {
            override fun d() { heard += "onCreate" }
            override fun onDestroy() {}
            override fun onPause() {}
            override fun c() {}
            override fun onResume() {}
            override fun `a$1`() { heard += "onStart" }
            override fun onStop() {}
            override fun b() { heard += "onUserLeaveHint" }
        }
        // The dispatcher's listeners are the SDK's lifecycle listeners (jc), which its cases call.
        @Suppress("UNCHECKED_CAST")
        val dispatcher = LifecycleEventDispatcher(scope, mapOf("l" to listener) as Map<String, LifecycleListener>)
        dispatcher.onCreate()
        dispatcher.onStart()
        dispatcher.onAttach()
        assertEquals(listOf("onCreate", "onStart", "onUserLeaveHint"), heard)
    }
}

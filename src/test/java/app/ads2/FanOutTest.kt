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
}

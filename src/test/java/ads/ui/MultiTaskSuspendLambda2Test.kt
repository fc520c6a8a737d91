/*
 * Tests two tasks run through MultiTaskSuspendLambda2, each invoked inside runBlocking by the run
 * helper. The first scans a bitmap for four corner squares and returns their pixels. The second
 * builds a Cronet engine, and the test reads which provider it came from. That choice is checked
 * under different flag values, with the platform HttpEngine provider turned off and then on.
 */
package ads.ui

import ads_mobile_sdk.CronetEngineFactory
import ads_mobile_sdk.SdkFlags
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.chromium.net.CronetEngine
import org.chromium.net.CronetProvider
import org.chromium.net.impl.HttpEngineNativeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class MultiTaskSuspendLambda2Test {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Invokes the task directly with runBlocking's scope, so the test blocks until the task's
     * result is ready.
     */
    private fun run(task: MultiTaskSuspendLambda2): Any? = runBlocking { task.invoke(this as CoroutineScope) }

    @Test
    fun cornerRegionsAreInsetSquaresScannedInCornerOrder() {
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        bitmap.setPixel(10, 10, Color.RED)
        bitmap.setPixel(89, 89, Color.BLUE)
        // With 10 and 20, the asserts fit 20×20 squares inset 10 pixels. The first square starts
        // at (10,10). The last ends at (89,89), since it spans 70 to 70 + 20 - 1, giving 400
        // pixels each.
        val scanner = CornerScanner(MutableStateFlow(CornerRegionSpec({ _, _, value -> value }, 10, 20)))
        val regions = run(MultiTaskSuspendLambda2(scanner, Rect(0, 0, 100, 100), EmptyCoroutineContext, bitmap, null, 0)) as List<*>
        assertEquals(4, regions.size)
        assertEquals(Color.RED, (regions[0] as IntArray)[0])
        assertEquals(Color.BLUE, (regions[3] as IntArray).last())
        assertEquals(400, (regions[1] as IntArray).size)
        // An empty rectangle yields an empty list rather than four empty regions.
        assertEquals(emptyList<Any>(), run(MultiTaskSuspendLambda2(scanner, Rect(), EmptyCoroutineContext, bitmap, null, 0)))
    }

    private class Provider(context: Context, override val name: String) : CronetProvider(context) {
        override val isEnabled = true
    }

    private fun choose(flags: Map<String, Any?>): String? {
        val engine = AtomicReference<CronetEngine?>()
        // The task writes the engine it built into the AtomicReference, which choose reads
        // afterwards.
        run(MultiTaskSuspendLambda2(CronetEngineFactory(context, lazy { false }, SdkFlags(flags)), engine, null, null))
        return engine.get()?.providerName
    }

    @Test
    fun cronetProviderChoice() {
        // Clearing the shared registry first keeps providers from other tests out of the choice.
        CronetProvider.registered.clear()
        CronetProvider.registered += listOf(
            Provider(context, "Fallback-Cronet-Provider"),
            Provider(context, "App-Packaged-Cronet-Provider"),
            Provider(context, "Google-Play-Services-Cronet-Provider"),
        )
        HttpEngineNativeProvider.available = false
        // Without a flag, the Play Services provider wins even though it was registered last, so
        // registration order is not the preference.
        assertEquals("Google-Play-Services-Cronet-Provider", choose(emptyMap()))
        assertEquals("App-Packaged-Cronet-Provider", choose(mapOf("gads:cronet_provider" to "App-Packaged-Cronet-Provider")))
        // Naming the fallback provider in the flag throws with this message rather than building
        // an engine from it.
        assertEquals(
            "No native Cronet provider found.",
            assertThrows(IllegalStateException::class.java) { choose(mapOf("gads:cronet_provider" to "Fallback-Cronet-Provider")) }.message,
        )
        // Once the platform HttpEngine provider is available, it is chosen by default ahead of
        // every registered provider.
        HttpEngineNativeProvider.available = true
        assertEquals("HttpEngine-Native-Provider", choose(emptyMap()))
    }
}

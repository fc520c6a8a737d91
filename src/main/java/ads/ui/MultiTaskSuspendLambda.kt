/*
 * Suspend extension helpers that run ad work inside coroutines and wait for it, or unwrap a
 * two-case call result into a JsonObject or null. Work goes through async, launch or withContext,
 * and each caller suspends until that work finishes. The config and app-settings fetches handle
 * their results the same way. ContentAnalyzer and ContentScanner get matching pairs of helpers
 * that share border detection on bitmaps and the same view-signal dispatch.
 */
package ads.ui

import android.graphics.Bitmap
import android.view.View
import ads_mobile_sdk.av0
import ads_mobile_sdk.fb_2
import ads_mobile_sdk.hv0
import ads_mobile_sdk.lx
import ads_mobile_sdk.sb_2
import ads_mobile_sdk.vs2
import ads_mobile_sdk.xh3
import app.ads.coroutine.CoroutineTask
import app.util.MultiTypeHolder
import com.google.gson.JsonObject
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.AdTaskRunner

internal suspend fun ContentAnalyzer.processOwnerBitmap(bitmap: Bitmap): Any? {
    return MultiTypeHolder.detectBorders(bitmapHolder, bitmap)
}

internal suspend fun lx.loadConfig(request: d3.a_2): JsonObject? {
    // Exactly two outcomes: hv0 yields its payload cast to JsonObject, which throws if the type
    // differs. av0 is handed to xh3.a and mapped to null.
    return when (val result = a(request)) {
        is hv0 -> result.b_4 as JsonObject
        is av0 -> {
            xh3.a(result, false)
            null
        }
    }
}

internal suspend fun CoroutineScope.launchBlock(
    block: () -> Any?,
): Any? {
    // await suspends until the AdTaskRunner wrapping block completes and then returns its value.
    return async(block = AdTaskRunner(block, null)).await()
}

internal suspend fun sb_2.collectSet(entries: Set<*>) {
    // The job is launched in a's scope, not the caller's, and join holds the caller until that
    // fb_2 work has finished.
    a.launch(EmptyCoroutineContext, block = CoroutineTask(fb_2(this, entries, null, 0), null)).join()
}

internal suspend fun vs2.awaitAndSleep(block: suspend () -> Duration) {
    // block runs first, then b() is added to its result; for example, 2s plus 500ms gives a 2.5s
    // delay.
    val delay = block() + b()

    vs2.a(delay, this)
}

internal suspend fun lx.fetchAppSettings(settings: JsonObject): JsonObject? {
    // The settings are sent as JSON text under the method-name string, and the result is mapped to
    // JsonObject or null as in loadConfig.
    return when (val result = h.a("google.afma.config.fetchAppSettings", settings.toString())) {
        is hv0 -> result.b_4 as JsonObject
        is av0 -> {
            xh3.a(result, false)
            null
        }
    }
}

internal suspend fun ContentAnalyzer.signalView(
    view: View,
): Any? {
    val target = signalListener.findTarget(view)
    // The target is found on the caller's context before the switch, and withContext returns only
    // after the task has run on the renderer's dispatcher.
    return withContext(renderer.dispatcherProvider.dispatcher(), CoroutineTask(renderer, target, null, 15))
}

internal suspend fun ContentScanner.processScannerBitmap(bitmap: Bitmap): Any? {
    // This is the same detection as processOwnerBitmap, but it uses the scanner's own
    // bitmapHolder.
    return MultiTypeHolder.detectBorders(bitmapHolder, bitmap)
}

internal suspend fun ContentScanner.signalScannerView(view: View): Any? {
    val target = signalListener.findTarget(view)
    return withContext(
        renderer.dispatcherProvider.dispatcher(),
        CoroutineTask(
            renderer,
            target,
            null,
            15,
        ),
    )
}

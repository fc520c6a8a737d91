/*
 * Holds two wrappers: one scores a bitmap region through the analyzer's regionScorer, the other
 * runs a session teardown event and turns any Exception into a logged null.
 */
package ads.ui

import android.graphics.Bitmap
import android.graphics.Rect
import ads_mobile_sdk.f72
import ads_mobile_sdk.gj1
import app.ads2.w4_2
import tasks.MessageActionEvent

internal fun ContentAnalyzer.pixelOf(
    bitmap: Bitmap,
    rect: Rect,
): Int {
    return regionScorer.score(bitmap, rect)
}

// Returns Unit on success; a failure is logged and reported as null.
internal fun f72.finishJavaScriptSession(
    javaScriptSessionService: gj1,
    tearDownHandler: w4_2,
): Unit? {
    // The logger is read before the try so the catch block can use it.
    val logger = c.f_2
    return try {
        // Only Exception is caught here, so Errors thrown during invoke still propagate.
        MessageActionEvent(4, javaScriptSessionService, tearDownHandler).invoke()
        Unit
    } catch (e1: Exception) {
        logger.a("FinishJavaScriptSessionService", e1)
        null
    }
}

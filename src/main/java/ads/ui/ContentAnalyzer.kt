package ads.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import app.icons.DispatcherProvider
import app.util.MultiTypeHolder

/**
 * What looks at an ad view's content: the holder whose border detection reads its bitmaps, the listener that
 * finds the target a view signals, the renderer that signals it on its dispatcher, and the scorer of a region's pixels.
 */
class ContentAnalyzer(
    val bitmapHolder: MultiTypeHolder,
    val signalListener: SignalListener,
    val renderer: Renderer,
    val regionScorer: RegionScorer,
) {
    fun interface SignalListener {
        fun findTarget(view: View): Any?
    }

    interface Renderer {
        val dispatcherProvider: DispatcherProvider

        fun signal(target: Any?)
    }

    fun interface RegionScorer {
        fun score(bitmap: Bitmap, rect: Rect): Int
    }
}

/** The content scanner is the same analyzer. */
typealias ContentScanner = ContentAnalyzer

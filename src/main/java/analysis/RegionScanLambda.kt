package analysis

import ads.ui.PixelExtractor
import android.graphics.Bitmap
import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope

/** Reads the pixels of [region] in [bitmap] for the [scanner]; [completion] is the shrunk form's slot. */
class RegionScanLambda(val scanner: Any?, val bitmap: Bitmap, val region: Rect, completion: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = PixelExtractor.readRectPixels(bitmap, region)
}

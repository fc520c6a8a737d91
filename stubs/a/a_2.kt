// Stand-in for the Mobile Ads SDK's view capturer (obfuscated a.a_2): draws the view into a bitmap and
// hands it to the callback's continuation.
package a

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import kotlin.coroutines.Continuation

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(view: View, options: Any?, config: Any?, callback: a6.j) {
        val bitmap = if (view.width > 0 && view.height > 0) {
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        } else {
            null
        }
        (callback.c as Continuation<Any?>).resumeWith(Result.success(bitmap))
    }
}

// Stand-ins for the Google Mobile Ads SDK's native media-view parts that AdListenerCallback kind 14 reads
// (obfuscated): the listener (zy1) with its ad format (av2), flags, backing media holder (ew1) and image
// handler, and the crop type (iw1). The image handler records the pings it is asked for.
package ads_mobile_sdk

import android.widget.FrameLayout
import java.util.concurrent.atomic.AtomicBoolean

enum class av2 {
    ICON, NATIVE, BANNER;

    /** The format's key in a request. */
    val a: String get() = name
}

enum class iw1 { i, FIT }

/** The media holder: the frame layout, image URL and crop type it shows. */
class ew1(val frame: FrameLayout?, val imageUrl: String?, val cropType: iw1?) : app.ads2.e2 {
    fun c(): FrameLayout? = frame
    fun b(): String? = imageUrl
    fun e(): iw1? = cropType
}

class zy1(val c: av2, val d: e7_2) {
    /** The SDK's flags, set by key. */
    val a = Flags()
    val b = ImageHandler()

    class Flags {
        val values = HashMap<String, Any?>()
        fun a(default: Any?, key: String, kind: Any?): Any? = values[key] ?: default
    }

    class ImageHandler {
        val b_4 = AtomicBoolean()
        val pings = ArrayList<Triple<FrameLayout, iw1, String?>>()
        fun b(frame: FrameLayout, cropType: iw1, imageUrl: String?) { pings += Triple(frame, cropType, imageUrl) }
    }
}

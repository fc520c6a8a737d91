package app.mraid

import android.webkit.WebView
import java.util.concurrent.atomic.AtomicBoolean

/** Drives an MRAID creative: its state, and the scripts sent to the page it shows in [webView]. */
class MraidController {
    val isActive = AtomicBoolean(false)

    var state: MraidState = MraidState()

    var webView: WebView? = null

    /** Runs [js] in the page. */
    fun evaluate(js: String) {
        webView?.evaluateJavascript(js, null)
    }
}

// Stand-in for an ad-measurement SDK's shrunk trackers (mj.e: c = an error, B = the web view to track;
// mj.d_2 a web-view tracker).
package mj

import android.webkit.WebView
import nj.i0_2

interface e {
    fun c(error: i0_2)

    fun B(webView: WebView)
}

interface d_2 : e

package app.html

import android.webkit.WebView

/** Holds an HTML ad's web view. */
interface WebViewHolder {
    fun getWebView(): WebView?
}

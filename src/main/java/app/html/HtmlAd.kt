package app.html

/** An HTML ad: its web view and the tracker it is registered with. */
class HtmlAd {
    @JvmField var tracker: ViewTracker? = null
    @JvmField var webViewHolder: WebViewHolder? = null
}

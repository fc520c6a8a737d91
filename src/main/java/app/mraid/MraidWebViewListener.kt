package app.mraid

/** Listens to an [MraidWebView] on behalf of its controller. */
class MraidWebViewListener(val delegate: MraidController)

package net.talnetia.app

import android.app.Activity
import android.os.Bundle
import androidx.webkit.WebViewFeature
import app.dispatch3.ArgDispatchFunction
import paydirect.PaymentProvider

/**
 * The checkout screen: on create it asks whether the WebView supports the proxy override; with it the proxy is
 * confirmed and the payment opens, without it the outdated-WebView message is shown.
 */
class PayDirectActivity : Activity() {
    @JvmField var proxyConfirmed = false
    @JvmField var paid = false
    @JvmField var shownError: String? = null
    val outdatedWebViewMessage: String = "outdated WebView"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ArgDispatchFunction(this, 16).invoke(WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE))
    }

    fun showError(message: String) {
        shownError = message
    }

    fun loadCheckout() {
        paid = PaymentProvider.checkout(this)
    }
}

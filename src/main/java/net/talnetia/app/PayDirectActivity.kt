package net.talnetia.app

import android.app.Activity
import paydirect.PaymentProvider

/** The checkout screen: it opens the payment once the proxy for it is confirmed. */
class PayDirectActivity : Activity() {
    @JvmField var proxyConfirmed = false
    @JvmField var paid = false
    @JvmField var shownError: String? = null
    val outdatedWebViewMessage: String = "outdated WebView"

    fun showError(message: String) {
        shownError = message
    }

    fun loadCheckout() {
        paid = PaymentProvider.checkout(this)
    }
}

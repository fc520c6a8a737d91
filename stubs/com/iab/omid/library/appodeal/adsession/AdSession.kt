// Stand-in for the IAB OM SDK's ad session API (com.iab.omid.library.appodeal.adsession, shipped inside the ad SDK):
// the session's start and registered view do nothing here.
package com.iab.omid.library.appodeal.adsession

import android.view.View
import android.webkit.WebView

enum class CreativeType { HTML_DISPLAY }

enum class ImpressionType { BEGIN_TO_RENDER }

enum class Owner { NATIVE }

class Partner

class AdSessionConfiguration private constructor() {
    companion object {
        @JvmStatic
        fun createAdSessionConfiguration(
            creativeType: CreativeType, impressionType: ImpressionType, impressionOwner: Owner, mediaEventsOwner: Owner?, isolateVerificationScripts: Boolean,
        ) = AdSessionConfiguration()
    }
}

class AdSessionContext private constructor() {
    companion object {
        @JvmStatic
        fun createHtmlAdSessionContext(partner: Partner, webView: WebView?, contentUrl: String?, customReferenceData: String?) =
            AdSessionContext()
    }
}

class AdSession private constructor() {
    fun start() {}

    fun registerAdView(view: View?) {}

    companion object {
        @JvmStatic
        fun createAdSession(configuration: AdSessionConfiguration, context: AdSessionContext) = AdSession()
    }
}

// Stand-in for the IAB OM SDK's ad session API (com.iab.omid.library.appodeal.adsession, shipped inside the ad SDK):
// a session keeps its configuration, context, start and registered view.
package com.iab.omid.library.appodeal.adsession

import android.view.View
import android.webkit.WebView

enum class CreativeType { HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO }

enum class ImpressionType { BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE }

enum class Owner { NATIVE, JAVASCRIPT, NONE }

class Partner(val name: String, val version: String)

class AdSessionConfiguration private constructor(val creativeType: CreativeType, val impressionType: ImpressionType) {
    companion object {
        @JvmStatic
        fun createAdSessionConfiguration(
            creativeType: CreativeType, impressionType: ImpressionType, impressionOwner: Owner, mediaEventsOwner: Owner?, isolateVerificationScripts: Boolean,
        ) = AdSessionConfiguration(creativeType, impressionType)
    }
}

class AdSessionContext private constructor(val partner: Partner, val webView: WebView?) {
    companion object {
        @JvmStatic
        fun createHtmlAdSessionContext(partner: Partner, webView: WebView?, contentUrl: String?, customReferenceData: String?) =
            AdSessionContext(partner, webView)
    }
}

class AdSession private constructor(val configuration: AdSessionConfiguration, val context: AdSessionContext) {
    var started = false
        private set
    var adView: View? = null
        private set

    fun start() {
        started = true
    }

    fun registerAdView(view: View?) {
        adView = view
    }

    companion object {
        @JvmStatic
        fun createAdSession(configuration: AdSessionConfiguration, context: AdSessionContext) = AdSession(configuration, context)
    }
}

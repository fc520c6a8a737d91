package omsessions

import com.iab.omid.library.appodeal.adsession.AdSession
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration
import com.iab.omid.library.appodeal.adsession.AdSessionContext

/** Holds a view's OM session and the events logged on it. */
open class ViewSessionHolder {
    @JvmField var adSession: AdSession? = null
    @JvmField val events = ArrayList<String>()

    fun startSession(configuration: AdSessionConfiguration, context: AdSessionContext) {
        adSession = AdSession.createAdSession(configuration, context).also { it.start() }
    }

    fun logEvent(event: String) {
        events.add(event)
    }
}

/** The OM session holder of an HTML ad. */
class HtmlSessionHolder : ViewSessionHolder()

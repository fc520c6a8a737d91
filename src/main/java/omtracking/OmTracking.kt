package omtracking

import android.view.ViewGroup
import com.iab.omid.library.appodeal.adsession.AdSession
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration
import com.iab.omid.library.appodeal.adsession.AdSessionContext
import com.iab.omid.library.appodeal.adsession.Partner
import java.lang.ref.WeakReference

object OmSdk {
    /** The SDK partner; null until the OM SDK is activated. */
    @JvmField var partner: Partner? = null
}

/** An ad view's OM session; [pendingView] waits for the session. */
open class AdViewSession {
    @JvmField var adSession: AdSession? = null
    @JvmField var pendingView: WeakReference<ViewGroup>? = null

    fun startSession(configuration: AdSessionConfiguration, context: AdSessionContext) {
        adSession = AdSession.createAdSession(configuration, context).also { it.start() }
    }

    companion object {
        @JvmStatic
        fun log(event: String) {
            android.util.Log.d("AdViewSession", event)
        }
    }
}

/** The OM session of an HTML ad. */
class HtmlAdSession : AdViewSession()

package app.instance

import app.model.AdImpression
import app.util2.ClickData
import state.AdEvent

/** A loaded ad; its [listener] hears its clicks, events and impressions. */
class AdInstance {
    @JvmField var listener: Listener? = null

    interface Listener {
        fun onClick(ad: AdInstance, click: ClickData)

        fun onEvent(ad: AdInstance, event: AdEvent)

        fun onImpression(ad: AdInstance, impression: AdImpression)
    }
}

package vast

import adevents.AdEvent

interface VastListener {
    fun onAdEvent(context: AdEvent)
}

/** A VAST request. */
class VastRequest

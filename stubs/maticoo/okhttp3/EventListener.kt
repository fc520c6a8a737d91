// Stand-in for the ad SDK class maticoo.okhttp3.EventListener: it only lets the mediation code run.
package maticoo.okhttp3

open class EventListener {
    fun interface Factory {
        fun create(call: Call): EventListener
    }

    companion object {
        @JvmStatic
        fun a(p0: EventListener, p1: Call?): EventListener = p0
    }
}

package delegate

import app.util2.ClickData
import events.CreativeError
import events.PrivacySheetParams

/** Hands [value] to the listener: a click (kind 1), a broken creative (2), a privacy sheet (3). */
class ListenerTask(@JvmField val kind: Int, @JvmField val ad: AdListenerDelegate, @JvmField val value: Any?) : Runnable {
    override fun run() {
        val listener = ad.listener ?: return
        when (kind) {
            1 -> listener.onClicked(value as ClickData?)
            2 -> listener.onBrokenCreative(value as CreativeError?)
            else -> listener.onOpenPrivacySheet(value as PrivacySheetParams?)
        }
    }
}

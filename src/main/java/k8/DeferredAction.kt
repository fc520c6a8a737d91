package k8

import events.CreativeError
import placeholder.PlaceholderLoader

/** An action posted to run later; kind 4 reports a broken creative to a placeholder. */
class DeferredAction(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) : Runnable {
    override fun run() {
        if (kind == 4) (target as PlaceholderLoader).brokenCreative = value as CreativeError?
    }
}

package vasterrors

/** A VAST error: its [code] and [message]. */
class VastError(@JvmField val code: Int, @JvmField val message: String) {
    override fun toString() = "VastError($code, $message)"
}

/** The kind of VAST ad shown. */
enum class AdType { NON_REWARDED, REWARDED }

/*
 * Holds an IAB error message, built by create and shown by toString.
 */
package iab

/** An IAB (VAST/MRAID) error. */
class IabError(@JvmField val message: String?) {
    override fun toString() = "IabError($message)"

    companion object {
        @JvmStatic
        fun create(message: String?) = IabError(message)
    }
}

package app.model

/** Why an ad phase or element failed. */
open class ElementError(@JvmField val code: Int, @JvmField val message: String?) {
    override fun toString() = "ElementError($code, $message)"
}

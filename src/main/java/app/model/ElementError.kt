package app.model

/** An error of an ad element or its request, told by its message. */
open class ElementError(@JvmField val message: String) {
    override fun toString() = message
}

package app.model

/** An ad error (element or phase load, show failure), by its message. Also named AdError, AdLoadError, AdFailure. */
open class ElementError(@JvmField val message: String) : results.RequestResult {
    override fun toString() = message
}

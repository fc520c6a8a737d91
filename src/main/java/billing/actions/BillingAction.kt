package billing.actions

/** A tracked ad action (a visibility or viewability event) named by [name]. */
class BillingAction(@JvmField val name: String) {
    override fun toString() = name
}

package billing.actions

/** A tracked ad action (a visibility or viewability event) named by [name]. */
class BillingAction(@JvmField val name: String) {
    /** Whether the action is billed when it happens. */
    @JvmField var billable = false

    constructor(name: String, billable: Boolean) : this(name) {
        this.billable = billable
    }

    override fun toString() = name
}

package billing.actions

import cronetmaps.MeasurementConfig

/** A viewability rule: the [action] it bills, how it is measured, and what must hold while it is. */
class BillingRecord(val action: BillingAction, val measurement: MeasurementConfig, val requirements: List<Any>)

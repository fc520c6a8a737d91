package viewability

import billing.actions.BillingRecord

/** The viewability rules an ad is measured by. */
class ViewabilityRules(val rules: List<BillingRecord>)

package callbacks

/** The callback an ad view reports to in the BidMachine style (CallbackRouter kind 24). */
interface AdCallback

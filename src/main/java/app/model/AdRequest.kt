package app.model

/** An ad request for one ad unit. */
class AdRequest(val adUnitId: String? = null)

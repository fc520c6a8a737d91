package interstitial

/** An interstitial ad request. */
open class InterstitialRequestParams

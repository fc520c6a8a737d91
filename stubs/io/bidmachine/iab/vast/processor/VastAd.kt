// Stand-in for BidMachine's VastAd (a parsed VAST ad).
package io.bidmachine.iab.vast.processor

open class VastAd

// Stand-in for BidMachine's view ad (io.bidmachine.ViewAd).
package io.bidmachine

open class ViewAd : IAd

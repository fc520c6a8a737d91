// Stand-in for the ad SDK class io.bidmachine.NetworkAdUnit: it only lets the mediation code run.
package io.bidmachine

open class NetworkAdUnit {
    @JvmField var id: String? = null
}

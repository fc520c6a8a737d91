// Stand-in for BidMachine's network config (io.bidmachine.NetworkConfig): its parameters, its mediation configs by
// ad type, and the per-network step that prepares one config (here the config as it is).
package io.bidmachine

open class NetworkConfig {
    @JvmField
    val networkParams: MutableMap<String, String> = HashMap()

    @JvmField
    val typedMediationConfigs: MutableMap<String, List<Map<String, String>?>> = HashMap()

    open fun prepareTypedMediationConfig(config: Map<String, String>): Map<String, String>? = config
}

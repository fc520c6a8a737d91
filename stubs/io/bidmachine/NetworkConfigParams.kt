// Stand-in for BidMachine's network config parameters (io.bidmachine.NetworkConfigParams).
package io.bidmachine

import java.util.EnumMap

interface NetworkConfigParams {
    fun obtainNetworkParams(): Map<*, *>?
    fun obtainNetworkMediationConfigs(vararg networks: String): Map<*, *>?
    fun obtainNetworkMediationConfigs(vararg formats: AdsFormat): EnumMap<*, *>?
    fun getFromNetworkParams(key: String): String?
    fun removeFromNetworkParams(key: String): String?
}

// Stand-in for ironSource's AdData (com.ironsource.mediationsdk.adunit.adapter.utility): the bid's server
// data and the instance configuration.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdData(private val serverData: String?, private val configuration: Map<String, Any?>) {
    fun getServerData(): String? = serverData

    fun getString(key: String): String? = configuration[key] as? String
}

/*
 * Declares the contract for a handler that runs a suspending ad request with flags and reports its
 * request info, plus optional readiness, ad-unit and key-change hooks.
 */
package app.ads2

import ads_mobile_sdk.cy0
import ads_mobile_sdk.hw0
import ads_mobile_sdk.tu0

interface AdRequestHandler {
    @Throws(tu0::class)
    suspend fun requestAd(adRequest: cy0, flags: Map<*, *>)
    fun getRequestInfo(): hw0?
    open fun unwrap(): AdRequestHandler = this
    open fun isReady(): Boolean = false
    open fun getAdUnitId(): String? = null
    open fun onAdKeyChanged(adKey: String) {}
}

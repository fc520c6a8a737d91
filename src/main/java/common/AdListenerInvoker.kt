package common

import adapter.AdapterResponse
import ads_mobile_sdk.AdLoadResult
import ads_mobile_sdk.AdRequestInfo

/** A listener told that an ad loaded. */
interface AdListenerInvoker {
    fun invokeOnAdLoaded(result: AdLoadResult, requestInfo: AdRequestInfo, adapterResponse: AdapterResponse)
}

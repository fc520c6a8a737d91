// Stand-in for the Google Mobile Ads SDK's prewarm cache client (obfuscated ads_mobile_sdk.e7_2): takes prewarm requests.
package ads_mobile_sdk

open class e7_2(val source: lk2, val capacity: Int) {
    val requests = ArrayList<ah2>()

    open fun a(request: ah2) {
        requests += request
    }
}

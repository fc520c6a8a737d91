// Stand-in for a Google Mobile Ads SDK static task (obfuscated ads_mobile_sdk.t70.p): does nothing.
package ads_mobile_sdk

object t70 {
    @JvmStatic
    fun p(): Any = Unit
}

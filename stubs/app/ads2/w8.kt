// Stand-in for the Google Mobile Ads SDK's listener relay (obfuscated app.ads2.w8): hands an ad and its value to a
// listener holder; here it does nothing.
package app.ads2

import ads_mobile_sdk.hg0
import ads_mobile_sdk.sy0
import ads_mobile_sdk.wl_2

object w8 {
    @JvmStatic
    fun a(listener: wl_2, ad: sy0, target: Any?, value: hg0) {}
}

package app.ads2

import ads_mobile_sdk.ru0

/** Holds the ads SDK entry point; reading [a] loads it. */
object AdsSdkHolder {
    @JvmField
    val a: Any = ru0
}

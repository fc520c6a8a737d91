// Stand-ins for the Mobile Ads SDK's result type under its own-package names (obfuscated app.ads2.g6_2, readable
// app.ads2.SuspendResult): the sealed ads_mobile_sdk.SuspendResult of hv0 and av0.
package app.ads2

typealias g6_2 = ads_mobile_sdk.SuspendResult
typealias SuspendResult = ads_mobile_sdk.SuspendResult

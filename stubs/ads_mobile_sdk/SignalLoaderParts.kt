// Stand-in for the ad SDK's shrunk signal loader ads_mobile_sdk.k43 and its registry ia3 (its signal sources).
package ads_mobile_sdk

open class ia3(@JvmField val a: Set<app.ads2.SignalSource>)

open class k43(@JvmField val f: ia3) {
    open fun a(params: java.util.HashMap<*, *>) {}
}

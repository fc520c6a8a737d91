// Stand-in for the Google Mobile Ads SDK's prewarm request (obfuscated ads_mobile_sdk.ah2): its ids (a); the copy constructor builds it.
package ads_mobile_sdk

class ah2() {
    val a = ArrayList<String>()

    constructor(builder: ah2) : this() {
        a.addAll(builder.a)
    }
}

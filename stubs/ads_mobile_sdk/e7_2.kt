// Stand-in for the Google Mobile Ads SDK's prewarm cache client (obfuscated ads_mobile_sdk.e7_2): takes prewarm requests;
// built with a reward it is the earned-reward event.
package ads_mobile_sdk

open class e7_2(val source: lk2?, val capacity: Int) {
    /** The reward an earned-reward event carries (kind 27). */
    var reward: com.google.android.gms.ads.rewarded.RewardItem? = null

    constructor(reward: com.google.android.gms.ads.rewarded.RewardItem, kind: Int) : this(null, kind) {
        this.reward = reward
    }

    val requests = ArrayList<ah2>()

    open fun a(request: ah2) {
        requests += request
    }
}

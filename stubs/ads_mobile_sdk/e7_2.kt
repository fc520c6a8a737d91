// Stand-in for the Google Mobile Ads SDK's prewarm cache client (obfuscated ads_mobile_sdk.e7_2): takes prewarm requests;
// built with a reward it is the earned-reward event; it also holds a late-set backing value (b_5, a).
package ads_mobile_sdk

open class e7_2(source: lk2?, capacity: Int) {
    /** The reward an earned-reward event carries (kind 27). */
    var reward: com.google.android.gms.ads.rewarded.RewardItem? = null

    constructor(reward: com.google.android.gms.ads.rewarded.RewardItem, kind: Int) : this(null, kind) {
        this.reward = reward
    }

    val requests = ArrayList<ah2>()

    open fun a(request: ah2) {
        requests += request
    }

    /** The late-set backing value; a(message) reads it and throws [message] while unset. */
    var backing: Any? = null

    fun b_5(): Boolean = backing != null

    fun a(message: String): Any? = backing ?: throw IllegalStateException(message)
}

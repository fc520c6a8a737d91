// Stand-ins for the Google Mobile Ads SDK parts ads/visibility/VisibilityCheck ids 2 and 3 hand a delay to
// (obfuscated ads_mobile_sdk.i21 holding an iv1): they take the delay.
package ads_mobile_sdk

class i21(val c: Any?)

class iv1 {
    fun e(delayMs: Long) {}
}

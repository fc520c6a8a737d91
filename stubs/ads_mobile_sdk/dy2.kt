// Stand-in for a shrunk Google Mobile Ads SDK signal result (ads_mobile_sdk.dy2): d the signals, e the error,
// f the status (0 success, 2 failure), g the elapsed milliseconds.
package ads_mobile_sdk

class dy2 {
    @JvmField var d: String? = null
    @JvmField var e: String? = null
    @JvmField var f: Int = -1
    @JvmField var g: Long = 0
}

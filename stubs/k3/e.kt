// Stand-in for the Mobile Ads SDK's ad format message (obfuscated k3.e): its format (l), a protobuf enum with a number.
package k3

class e(@JvmField val l: Format) {
    enum class Format(private val number: Int) {
        BANNER(2), NATIVE(8), INTERSTITIAL(1);

        fun getNumber(): Int = number
    }
}

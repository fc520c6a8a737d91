package values

/** Makes values of the type its kind names. */
class ValueFactory(@JvmField val kind: Int) {
    companion object {
        /** A machine value holding [value]. */
        @JvmStatic
        fun ofLong(value: Long): ads_mobile_sdk.st3 = ads_mobile_sdk.st3.a(ads_mobile_sdk.rs3(value))
    }
}

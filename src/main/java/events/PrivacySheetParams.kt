package events

/** What the privacy sheet shows. */
class PrivacySheetParams(@JvmField val url: String?) {
    override fun toString() = "PrivacySheetParams(url=$url)"
}

// Stand-in for a Google Mobile Ads SDK protobuf builder (obfuscated ads_mobile_sdk.iu0): the message it edits (b_4), copy-on-write (b$1) and build (a).
package ads_mobile_sdk

abstract class iu0(var b_4: Any?) {
    open fun `b$1`() {}

    open fun a(): Any? = b_4
}

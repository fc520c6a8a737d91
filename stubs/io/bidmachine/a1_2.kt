// Stand-in for a shrunk BidMachine component (io.bidmachine.a1_2) built from a context, a value factory and a reader;
// as the keyboard channel uses it, `c` holds the key responders; as the CCT request, `c` is the URL, `d` the log request, `e_3` the API key.
package io.bidmachine

open class a1_2 @JvmOverloads constructor(
    @JvmField val context: Any? = null,
    @JvmField val factory: Any? = null,
    @JvmField val reader: Any? = null,
    @JvmField val kind: Int = 0,
) {
    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e_3: Any? = null

    /** As a provider: the value its factory makes. */
    open fun get(): Any? = (factory as? () -> Any?)?.invoke()
}

// Stand-in for a shrunk BidMachine component (io.bidmachine.a1_2) built from a context, a value factory and a reader;
// as the CCT request, `c` is the URL, `d` the log request, `e_3` the API key; as a writer or event binding of three
// parts, `c` starts as the first (its context), `e_3` as the second (its factory) and `d` as the third (its reader);
// D takes a key event no handler took.
package io.bidmachine

open class a1_2 @JvmOverloads constructor(
    @JvmField val context: Any? = null,
    @JvmField val factory: Any? = null,
    @JvmField val reader: Any? = null,
    @JvmField val kind: Int = 0,
) {
    @JvmField
    var c: Any? = context

    @JvmField
    var d: Any? = reader

    @JvmField
    var e_3: Any? = factory

    /** A key event no handler took; here dropped. */
    fun D(event: android.view.KeyEvent) {}

    /** As a provider: the value its factory makes. */
    open fun get(): Any? = (factory as? () -> Any?)?.invoke()
}

// Stand-in for a shrunk BidMachine component (io.bidmachine.a1_2) built from a context, a value factory and a reader;
// as the keyboard channel uses it, `c` holds the key responders; as the CCT request, `c` is the URL, `d` the log
// request, `e_3` the API key; as a writer or binding of three parts, `c` is the first part (its context), `e_3` the
// second (its factory) and `d` the third (its reader).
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

    /** Key events no handler took; here recorded. */
    @JvmField
    val unhandledKeys = ArrayList<android.view.KeyEvent>()

    fun D(event: android.view.KeyEvent) {
        unhandledKeys.add(event)
    }
}

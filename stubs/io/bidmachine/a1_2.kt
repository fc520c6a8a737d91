// Stand-in for a shrunk BidMachine component (io.bidmachine.a1_2) built from a context, a value factory and a reader;
// as the keyboard channel uses it, `c` holds the key responders.
package io.bidmachine

open class a1_2 @JvmOverloads constructor(
    @JvmField val context: Any? = null,
    @JvmField val factory: Any? = null,
    @JvmField val reader: Any? = null,
    @JvmField val kind: Int = 0,
) {
    @JvmField
    var c: Any? = null

    /** Key events no handler took; here recorded. */
    @JvmField
    val unhandledKeys = ArrayList<android.view.KeyEvent>()

    fun D(event: android.view.KeyEvent) {
        unhandledKeys.add(event)
    }
}

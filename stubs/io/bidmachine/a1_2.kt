// Stand-in for BidMachine's shrunk class a1_2 as the keyboard channel uses it: `c` holds the key responders.
package io.bidmachine

open class a1_2 {
    @JvmField
    var c: Any? = null
}

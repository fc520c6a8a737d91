// Stand-in for a shrunk BidMachine log message (io.bidmachine.c_2): a kind and a value.
package io.bidmachine

class c_2(@JvmField val kind: Int, @JvmField val value: Any?) {
    override fun toString() = "$kind: $value"
}

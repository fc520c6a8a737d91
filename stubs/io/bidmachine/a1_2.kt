// Stand-in for a shrunk BidMachine component (io.bidmachine.a1_2) built from a context, a value factory and a reader.
package io.bidmachine

class a1_2(@JvmField val context: Any?, @JvmField val factory: Any?, @JvmField val reader: Any?, @JvmField val kind: Int)

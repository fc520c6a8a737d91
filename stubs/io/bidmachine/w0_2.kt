// Stand-in for a shrunk BidMachine ad holder (io.bidmachine.w0_2): b_4 holds its process callback.
package io.bidmachine

class w0_2(@JvmField val b_4: Any?)

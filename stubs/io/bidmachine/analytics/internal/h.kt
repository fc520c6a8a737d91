// Stand-in for a BidMachine analytics class (obfuscated io.bidmachine.analytics.internal.h and its inner a).
package io.bidmachine.analytics.internal

class h {
    class a_2
}

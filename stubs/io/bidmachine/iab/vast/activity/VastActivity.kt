// Stand-in for BidMachine's VastActivity: f holds the callbacks of the VAST request it shows (its presenter and owner).
package io.bidmachine.iab.vast.activity

class VastActivity {
    @JvmField var f: Callbacks? = null

    class Callbacks(@JvmField val presenter: Any?, @JvmField val owner: Any?)
}

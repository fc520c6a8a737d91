// Stand-in for BidMachine's MraidActivity: f is its registry of shown activities.
package io.bidmachine.iab.mraid

class MraidActivity {
    companion object {
        @JvmField val f = HashMap<Int, MraidActivity>()
    }
}

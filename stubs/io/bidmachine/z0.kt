// Stand-in for a shrunk BidMachine task (io.bidmachine.z0) handling the install-referrer response.
package io.bidmachine

class z0(@JvmField val owner: Any?, @JvmField val responseCode: Int) : Runnable {
    override fun run() {}
}

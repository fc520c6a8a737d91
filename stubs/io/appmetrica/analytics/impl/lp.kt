// Stand-in for a shrunk Runnable (lp) run before the BidMachine video player closes; here it does nothing.
package io.appmetrica.analytics.impl

class lp(target: Any?, val kind: Int) : Runnable {
    override fun run() {}
}

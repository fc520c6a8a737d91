// Stand-in for a shrunk Runnable (lp) run before the BidMachine video player closes; records its runs.
package io.appmetrica.analytics.impl

class lp(val target: Any?, val kind: Int) : Runnable {
    var runs = 0

    override fun run() {
        runs++
    }
}

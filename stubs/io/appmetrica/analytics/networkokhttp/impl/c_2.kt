// Stand-in for the ad SDK class io.appmetrica.analytics.networkokhttp.impl.c_2: it only lets the mediation code run.
package io.appmetrica.analytics.networkokhttp.impl

open class c_2 {
    companion object {
        @JvmStatic
        fun a(p0: d_2?, p1: chain.TransportChain?): transport.Transport = transport.Transport()
    }
}

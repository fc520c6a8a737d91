// Stand-in for AppMetrica's id-sync state and its shrunk sync step (io.appmetrica.analytics.idsync.impl).
package io.appmetrica.analytics.idsync.impl

class G

class q_2 {
    companion object {
        @JvmStatic
        fun a(sync: q_2, state: G) {}
    }
}

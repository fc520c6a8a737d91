// Stand-ins for Firebase Sessions' remote settings (obfuscated l7): the fetcher (d_2) with its clock (a)
// and cache (e_3), and the parsed settings record (h).
package l7

class h(sessionsEnabled: Boolean?, samplingRate: Double?, sessionTimeoutSeconds: Int?, cacheDuration: Int?, fetchedAt: Long?)

class d_2 {
    val a = Clock()
    val e_3 = Cache()

    class Clock {
        fun a(): Now = Now(System.currentTimeMillis())
    }

    class Now(@JvmField val c: Long?)

    class Cache {
        fun c(value: h) {}
    }

    companion object {
        /** Cache duration in seconds when the fetched settings give none. */
        @JvmField
        val g = 86400
    }
}

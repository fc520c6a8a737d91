// Stand-in for a shrunk AppMetrica task (io.appmetrica.analytics.impl.sp) that reports an ad's viewability event.
package io.appmetrica.analytics.impl

class sp(@JvmField val ad: Any?, @JvmField val event: Any?, @JvmField val info: Any?, @JvmField val kind: Int) : Runnable {
    @Volatile @JvmField var ran = false

    override fun run() {
        ran = true
    }
}

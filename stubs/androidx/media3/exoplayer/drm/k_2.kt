// Stand-in for a shrunk Runnable under media3's drm package (not media3): kind 4 hands the PayDirect port outcome to the pending result.
package androidx.media3.exoplayer.drm

import portcheck.PortOutcome
import results.PendingResult

class k_2(
    @JvmField val port: Int,
    @JvmField val kind: Int,
    @JvmField val outcome: Any?,
    @JvmField val result: Any?,
    @JvmField val plugin: Any?,
    @JvmField val text: String?,
) : Runnable {
    override fun run() {
        (result as PendingResult).success((outcome as PortOutcome).describe())
    }
}

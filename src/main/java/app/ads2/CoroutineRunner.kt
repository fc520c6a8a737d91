/*
 * Defines a runner whose default callWithContinuation runs execute inside a tracker and normalises
 * its failures; implementers supply only getScope and execute.
 */
package app.ads2

import ads_mobile_sdk.av0
import ads_mobile_sdk.e63
import ads_mobile_sdk.fw0
import ads_mobile_sdk.hh3
import ads_mobile_sdk.lw0
import ads_mobile_sdk.mv0
import ads_mobile_sdk.ou0
import ads_mobile_sdk.tu0
import ads_mobile_sdk.uw0
import ads_mobile_sdk.xh3
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

interface CoroutineRunner {
    fun getScope(): lw0

    suspend fun execute(): SuspendResult

    suspend fun callWithContinuation(): SuspendResult {
        return hh3.a(fw0.CUI_NAME_SIGNAL, wl.u_2.b_4, true).use { tracker ->
            try {
                // Stores a new e63 built over getScope() before execute runs, so it is set for the
                // whole call.
                hh3.a().e().t = e63(getScope(), null, 6)
                val result = execute()
                // Only av0 results go to xh3.a; every result is returned unchanged.
                if (result is av0) {
                    xh3.a(result, false)
                }
                result
            } catch (e: Throwable) {
                // b sees every failure, and a sees all except UnreportedException.
                tracker.b(e)
                if (e is UnreportedException) {
                    throw e
                }
                tracker.a(e)
                // Failures are wrapped by kind; mv0 passes through unchanged.
                if (e is TimeoutCancellationException) {
                    // TimeoutCancellationException is a subclass of CancellationException, so it
                    // must be checked first to become uw0 rather than ou0.
                    throw uw0(e)
                }
                if (e is CancellationException) {
                    throw ou0(e)
                }
                if (e is mv0) {
                    throw e
                }
                throw tu0(e)
            }
        }
    }
}

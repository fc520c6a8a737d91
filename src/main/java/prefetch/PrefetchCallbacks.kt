/*
 * Receives a URL prefetch's outcome from androidx.webkit and only writes it to the debug log under
 * the tag "Prefetch".
 */
package prefetch

import android.util.Log
import androidx.webkit.OutcomeReceiverCompat
import androidx.webkit.PrefetchException

/** Logs the outcome of a URL prefetch. */
class PrefetchCallbacks(val kind: Int) : OutcomeReceiverCompat<Void?, PrefetchException> {
    override fun onResult(result: Void?) {
        Log.d("Prefetch", "prefetch done")
    }

    override fun onError(error: PrefetchException) {
        Log.d("Prefetch", "prefetch failed: ${error.message}")
    }
}

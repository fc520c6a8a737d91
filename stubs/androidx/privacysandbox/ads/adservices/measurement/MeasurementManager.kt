// Stand-in for androidx.privacysandbox.ads:ads-adservices' MeasurementManager (not served here): the
// AdServices measurement API, which this host does not have, so obtain answers null.
package androidx.privacysandbox.ads.adservices.measurement

import android.content.Context
import android.net.Uri
import android.view.InputEvent

abstract class MeasurementManager {
    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    companion object {
        @JvmStatic
        fun obtain(context: Context): MeasurementManager? = null
    }
}

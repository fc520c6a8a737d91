package app.datasource

import android.net.Uri
import java.io.IOException

/** A request for the data at [uri]. */
class RequestSpec(@JvmField val uri: Uri)

/** A data source failure with its [reason] code (2008: the source refused a cleartext request). */
open class DataSourceError(@JvmField val reason: Int, message: String? = null) : IOException(message) {
    companion object {
        const val DEFAULT_REASON = 2000
    }
}

/** A request the network policy blocked. */
class BlockedRequestException(message: String?) : IOException(message)

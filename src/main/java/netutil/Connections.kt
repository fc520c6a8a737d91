package netutil

import java.net.HttpURLConnection

object Connections {
    /** Closes [connection], if any; a failure while closing is ignored. */
    @JvmStatic
    fun disconnect(connection: HttpURLConnection?) {
        try {
            connection?.disconnect()
        } catch (ignored: Throwable) {
        }
    }
}

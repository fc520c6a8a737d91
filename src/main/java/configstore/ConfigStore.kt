/*
 * Builds the realtime config stream URL and sets the headers that authenticate a connection to it.
 */
package configstore

import java.net.HttpURLConnection

/** Opens the realtime config stream at [baseUrl] for the project under [urlKey]. */
class ConfigRealtimeClient(@JvmField val urlKey: String, private val baseUrl: String) {
    /**
     * The project segment comes from key, not urlKey; key "p1" gives
     * baseUrl/projects/p1/namespaces/firebase:streamFetchInvalidations.
     */
    fun getRealtimeUrl(key: String): String = "$baseUrl/projects/$key/namespaces/firebase:streamFetchInvalidations"

    /**
     * Must run before the connection connects, since HttpURLConnection refuses new request
     * properties afterwards.
     */
    fun setRequestHeaders(connection: HttpURLConnection, installationId: String, token: String) {
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token)
        connection.setRequestProperty("X-Goog-Api-Key", urlKey)
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept", "application/json")
        connection.setRequestProperty("installationId", installationId)
    }
}

package app.config

import org.json.JSONArray
import org.json.JSONObject

/** A remote-config snapshot: its values, rollouts metadata and template version. */
class ConfigContainer(
    @JvmField val configs: JSONObject,
    @JvmField val rolloutMetadata: JSONArray,
    @JvmField val templateVersion: Long,
) {
    /** Tells two snapshots apart: the template version and the values. */
    @JvmField val fingerprint = "$templateVersion:$configs"
}

/** Holds the current snapshot of one config store (active or defaults). */
class ConfigCacheClient(@Volatile private var container: ConfigContainer? = null) {
    fun current(): ConfigContainer? = container

    fun put(container: ConfigContainer?) {
        this.container = container
    }
}

package network

import org.json.JSONObject
import y7.TimeProvider

/** Settings of version 3: the cache duration is read from the JSON. */
class SettingsV3Transform(@JvmField val kind: Int) : SettingsJsonTransform {
    override fun buildFromJson(time: TimeProvider, json: JSONObject): Settings {
        val cacheDuration = json.optInt("cache_duration", DefaultSettingsTransform.DEFAULT_CACHE_DURATION)
        return Settings(3, cacheDuration, time.currentTimeMillis() + cacheDuration * 1000L)
    }
}

package network

import org.json.JSONObject
import y7.TimeProvider

/** Default settings for a settings version nothing else reads: the JSON's values are not used. */
class DefaultSettingsTransform(@JvmField val kind: Int) : SettingsJsonTransform {
    override fun buildFromJson(time: TimeProvider, json: JSONObject): Settings =
        Settings(0, DEFAULT_CACHE_DURATION, time.currentTimeMillis() + DEFAULT_CACHE_DURATION * 1000L)

    companion object {
        const val DEFAULT_CACHE_DURATION = 3600
    }
}

package network

import org.json.JSONObject
import y7.TimeProvider

/** Builds [Settings] from the settings JSON. */
interface SettingsJsonTransform {
    fun buildFromJson(time: TimeProvider, json: JSONObject): Settings
}

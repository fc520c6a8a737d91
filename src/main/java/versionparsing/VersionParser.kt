package versionparsing

import app.event.metadata.ViewTransition
import org.json.JSONObject

object VersionParser {
    /** The service's answer: whether it is enabled, and its version name ("" without one). */
    @JvmStatic
    fun parse(json: JSONObject) = ViewTransition(json.optBoolean("enabled", false), json.optString("version", ""))
}

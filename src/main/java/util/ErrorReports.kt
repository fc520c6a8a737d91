package util

import org.json.JSONObject

/** An error report is a JSON object text with a "status" and, for a failure, a "message". */
fun String?.toErrorReport(): String = JSONObject().put("status", "error").put("message", this ?: JSONObject.NULL).toString()

/** The report's status, or "unknown" when it has none or is not a JSON object. */
fun String?.reportStatus(): String =
    runCatching { JSONObject(this!!).optString("status", "unknown") }.getOrDefault("unknown")

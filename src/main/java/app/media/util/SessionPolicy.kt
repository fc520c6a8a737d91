package app.media.util

import android.content.Context
import app.policy.AdaptiveReconnectPolicy
import org.json.JSONObject

/**
 * Reads a session policy: a JSON object with a boolean "enabled", an optional boolean "exempt" and,
 * for an enabled policy that is not exempt, a positive "max_seconds"; "v", when present, must be 1.
 * Anything else gives null.
 */
fun parseSessionPolicy(data: String): AdaptiveReconnectPolicy? {
    val json = runCatching { JSONObject(data) }.getOrNull() ?: return null
    if (json.has("v") && json.opt("v") != 1) return null
    val enabled = json.opt("enabled") as? Boolean ?: return null
    val exempt = if (json.has("exempt")) json.opt("exempt") as? Boolean ?: return null else false
    val maxSeconds = (json.opt("max_seconds") as? Number)?.toLong() ?: 0L
    if (enabled && !exempt && maxSeconds <= 0L) return null
    return AdaptiveReconnectPolicy(enabled, exempt, maxSeconds)
}

/** Whether the user has accepted the data collection disclosure. */
fun isDisclosureAccepted(context: Context): Boolean =
    context.getSharedPreferences("whale_privacy", Context.MODE_PRIVATE)
        .getBoolean("data_collection_disclosure_accepted_v2", false)

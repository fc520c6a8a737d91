package app.quicksetup

import com.google.gson.JsonObject

/** The core's acknowledgement of a quick setup, once checked. */
class QuickSetupAck(
    val capability: String,
    val nonce: String,
    val configHash: String,
    val proxies: Int,
    val providers: Int,
)

class QuickSetupSuccess(val ack: QuickSetupAck)

class QuickSetupFailure(val message: String)

object QuickSetupJson {
    /** The field as text when it is a JSON string, else null. */
    fun stringField(obj: JsonObject, key: String): String? =
        obj.get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString

    /** The field when it is a whole JSON number that fits an Int, else null. */
    fun intField(obj: JsonObject, key: String): Int? {
        val value = obj.get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber } ?: return null
        return value.asBigDecimal.takeIf { it.stripTrailingZeros().scale() <= 0 }
            ?.runCatching { intValueExact() }?.getOrNull()
    }
}

package logmodel

import com.google.gson.JsonParser
import java.io.Reader

/** The CCT backend's answer: how long to wait before the next request. */
class LogResponse(@JvmField val nextRequestMillis: Long) {
    companion object {
        @JvmStatic
        fun parse(reader: Reader): LogResponse {
            val json = JsonParser.parseReader(reader)
            val wait = if (json.isJsonObject) json.asJsonObject.get("nextRequestWaitMillis") else null
            return LogResponse(wait?.asLong ?: 0L)
        }
    }
}

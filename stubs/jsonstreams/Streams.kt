// Stand-in for gson's com.google.gson.internal.Streams under a renamed package: parse hands on to it.
package jsonstreams

import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader

object Streams {
    @JvmStatic
    fun parse(reader: JsonReader): JsonElement = com.google.gson.internal.Streams.parse(reader)
}

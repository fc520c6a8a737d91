// Stand-in for the shrunk JSON helpers under com.bumptech.glide.c_2, handing on to gson.
package com.bumptech.glide

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object c_2 {
    /** Parses [json]; throws on malformed text. */
    @JvmStatic
    fun r(json: String): JsonElement = JsonParser.parseString(json)

    /** The string field [key] of [obj], or null when it is missing or not a string. */
    @JvmStatic
    fun i(obj: JsonObject, key: String): String? =
        obj.get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
}

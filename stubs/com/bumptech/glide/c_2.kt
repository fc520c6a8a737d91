// Stand-in for the shrunk JSON helpers under com.bumptech.glide.c_2, handing on to gson;
// u and w map ad errors.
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

    /** Maps an ad failure to an AdError2, [fallback]'s code with the failure's message; [fallback] for none. */
    @JvmStatic
    fun u(failure: app.model.ElementError?, fallback: handlers.AdError2) =
        if (failure == null) fallback else handlers.AdError2(fallback.code, failure.message)

    /** Maps a broken creative to an AdError2. */
    @JvmStatic
    fun w(error: events.CreativeError?) = handlers.AdError2(0, error?.message)
}

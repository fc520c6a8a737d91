/*
 * Preferences helpers for the SDK's own store, whose reads fall back to a default or null instead
 * of throwing.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import settings.preferences

/**
 * When the key holds a value of another type, getInt throws, and runCatching turns that into the
 * default.
 */
fun SharedPreferences.getIntOrDefault(key: String, default: Int): Int = runCatching { getInt(key, default) }.getOrDefault(default)

fun SharedPreferences.getLongOrDefault(key: String, default: Long): Long = runCatching { getLong(key, default) }.getOrDefault(default)

/**
 * Null both when the key is missing and when reading it fails.
 */
fun SharedPreferences.getStringOrNull(key: String): String? = runCatching { getString(key, null) }.getOrNull()

fun SharedPreferences.putLongValue(key: String, value: Long) = edit().putLong(key, value).apply()

/** The store the SDK's settings are kept in. */
object StoreProvider {
    @JvmStatic
    fun get(context: Context): SharedPreferences = context.preferences
}

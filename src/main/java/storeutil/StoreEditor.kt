/*
 * Writes single values into a SharedPreferences store, each call opening its own editor and
 * committing it with apply.
 */
package storeutil

import android.content.SharedPreferences

object StoreEditor {
    @JvmStatic
    fun remove(store: SharedPreferences, key: String) = store.edit().remove(key).apply()

    @JvmStatic
    fun putString(store: SharedPreferences, key: String, value: String?) = store.edit().putString(key, value).apply()

    /** Stores a value by its type; null removes the key. */
    @JvmStatic
    fun put(store: SharedPreferences, key: String, value: Any?) {
        val editor = store.edit()
        // Types are tested in order, so any other non-null value is stored as its string; for
        // example a Double 1.5 becomes "1.5".
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes in the background and gives no success flag, so failures go unseen.
        editor.apply()
    }
}

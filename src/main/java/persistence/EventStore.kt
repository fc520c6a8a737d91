package persistence

import android.content.Context

/** The transport events database [name] at schema [version]. */
class EventStore(@JvmField val context: Context, @JvmField val name: String, @JvmField val version: Int) {
    companion object {
        const val DATABASE_VERSION = 7
    }
}

package network

/** Settings read from the settings JSON; they expire at [expiresAtMillis]. */
class Settings(@JvmField val version: Int, @JvmField val cacheDurationSeconds: Int, @JvmField val expiresAtMillis: Long)

package app.pool

/** A pooled key/value entry. */
class PoolEntry(@JvmField var key: Any?, @JvmField var value: Any?)

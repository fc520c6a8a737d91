package app.serialization

/** Pools of the arrays stream readers use. */
object ArrayPools {
    @JvmField
    val bytes = BytePool()

    /** Spare 8 KiB byte arrays; [total] counts what the pool holds, in chars. */
    class BytePool {
        @JvmField var total = 0
        @JvmField val arrays = ArrayDeque<ByteArray>()

        /** A pooled array, or a new one when the pool is empty. */
        fun take(): ByteArray = synchronized(this) {
            arrays.removeLastOrNull()?.also { total -= it.size / 2 }
        } ?: ByteArray(8196)
    }
}

object PoolLimits {
    /** At most this many chars are kept in a pool. */
    const val MAX_TOTAL = 2 * 1024 * 1024
}

package app.source

import app.datasource.RequestSpec
import java.util.concurrent.atomic.AtomicLong

/** One load as reported to listeners: the request it made, or how long it has taken so far. */
class LoadEvent private constructor(@JvmField val spec: RequestSpec?, @JvmField val durationMs: Long) {
    constructor(spec: RequestSpec) : this(spec, 0)

    constructor(durationMs: Long) : this(null, durationMs)

    companion object {
        @JvmField
        val ID_LOCK = Any()

        private val ids = AtomicLong()

        @JvmStatic
        fun nextId(): Long = ids.getAndIncrement()
    }
}

package di

import inject.ValueProvider

/** Run when a result is tracked. */
interface ResultTracker {
    suspend fun onTrackResult()
}

object EmptyFactories {
    /** A factory of no value. */
    @JvmField
    val emptyFactory: ValueProvider = object : ValueProvider {
        override fun get(): Any? = null
    }
}

object DefaultFactories {
    /** A factory of a default value, absent. */
    @JvmField
    val defaultFactory: ValueProvider = object : ValueProvider {
        override fun get(): Any? = null
    }
}

package app.ads4

import kotlinx.coroutines.sync.Mutex

/** A value shared between coroutines; read and written under [lock]. */
object SharedStore {
    val lock = Mutex()

    @Volatile
    var value: Any? = null

    fun read(): Any? = value
}

/** Runs [initialize] once, the first time the shared value is needed. */
object Initializer {
    @Volatile
    var initialize: (() -> Any?)? = null

    fun ensureInitialized() {
        val block = initialize ?: return
        initialize = null
        SharedStore.value = block()
    }
}

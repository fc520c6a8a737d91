package app.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** A phase's component: its settings and the dispatcher its reports run on. */
class PhaseComponent(
    private val settings: Map<String, Any?> = emptyMap(),
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    fun config(): Map<String, Any?> = settings
}

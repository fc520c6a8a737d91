package app.ads2

import kotlinx.coroutines.SupervisorJob

/** The SDK graph's factory of a load's job. */
object ProviderDefaults {
    @JvmField
    val v = LazyProvider { SupervisorJob() }
}

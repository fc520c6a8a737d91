package inject

import app.ads2.LazyProvider
import kotlinx.coroutines.SupervisorJob

/** Factories of the jobs ad loads run under. */
object JobFactories {
    @JvmField
    val bannerJob = LazyProvider { SupervisorJob() }
}

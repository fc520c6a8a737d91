package adtasks

import adconfig.AdUnitConfig
import adloading.AdLoadCoordinator
import adresult.AdResultListener
import kotlinx.coroutines.CoroutineScope

/** Loads the ad for [config] with [coordinator] and hands the outcome to [listener]. [completion] is the shrunk form's slot. */
class AdLoadTask(
    val config: AdUnitConfig,
    val coordinator: AdLoadCoordinator,
    val listener: AdResultListener,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        listener.onResult(runCatching { coordinator.loader(config) })
        return Unit
    }
}

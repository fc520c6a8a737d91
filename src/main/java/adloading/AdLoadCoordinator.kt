package adloading

import adconfig.AdUnitConfig
import dispatch.CoroutineDispatchers

/** Loads ads for ad units with [loader], on [dispatchers]' background dispatcher. */
class AdLoadCoordinator(val loader: suspend (AdUnitConfig) -> Any?, val dispatchers: CoroutineDispatchers = CoroutineDispatchers.shared)

/*
 * Suspending extension that runs cleanup on the receiver with the given eviction policy.
 */
package media.cache

import app.media.EvictionPolicy
import app.media.MediaFileCacheManager as VpnConnectionController

internal suspend fun VpnConnectionController.cacheCleanup(policy: EvictionPolicy) {
    this.cleanup(policy)
}

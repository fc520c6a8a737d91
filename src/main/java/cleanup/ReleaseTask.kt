package cleanup

import ads_mobile_sdk.CacheNamespace
import ads_mobile_sdk.PersistentAdCache
import kotlinx.coroutines.CoroutineScope

/** Releases a persistent-cache entry a fill task claimed. [kind] is the shrunk form's arity slot. */
class ReleaseTask(
    val cache: PersistentAdCache,
    val entry: Pair<CacheNamespace, String>,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PersistentAdCache.release(cache, entry)
}

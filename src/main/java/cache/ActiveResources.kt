package cache

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import encoding.CacheKey

/** A loaded resource. */
interface ResourceHandle

/** Told when an active resource is no longer referenced. */
fun interface ReleaseListener {
    fun onReleased(key: CacheKey, resource: CachedResource)
}

/** A resource as the cache holds it: whether it may go to the memory cache and be recycled, its key and listener. */
class CachedResource(
    @JvmField val resource: ResourceHandle,
    @JvmField val isMemoryCacheable: Boolean,
    @JvmField val isRecyclable: Boolean,
    @JvmField val key: CacheKey,
    @JvmField val listener: ReleaseListener,
)

/** A weak reference to an active resource; keeps the resource itself only when it is memory-cacheable. */
class ResourceRef(@JvmField val key: CacheKey, referent: CachedResource, queue: ReferenceQueue<in CachedResource>) :
    WeakReference<CachedResource>(referent, queue) {
    @JvmField
    val cacheable = referent.isMemoryCacheable

    @JvmField
    var resource: ResourceHandle? = if (cacheable) referent.resource else null
}

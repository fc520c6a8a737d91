package mlcore

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/** A resource shared by holders; [refCount] counts the open ones. */
open class CountedHolder {
    @JvmField val refCount = AtomicInteger()
    @JvmField val active = AtomicBoolean(true)
}

/** Runs [cleanup] once [referent] is gone; [refs] holds the references not yet handled. */
class CleanupRef(
    referent: Any,
    queue: ReferenceQueue<Any>,
    @JvmField val refs: MutableSet<CleanupRef>,
    @JvmField val cleanup: Runnable,
) : PhantomReference<Any>(referent, queue)

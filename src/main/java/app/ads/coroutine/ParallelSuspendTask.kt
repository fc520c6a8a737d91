/*
 * Merges several flows into one channel, tagging each value with its source index, and closes the
 * channel once a shared counter of active sources reaches zero. It also launches a set number of
 * jobs and waits for all of them, and runs callbacks or service work while holding a mutex.
 */
package app.ads.coroutine

import ads_mobile_sdk.ou1
import ads_mobile_sdk.su1
import app.ads4.Initializer
import app.ads4.SharedStore
import com.google.gson.m_2
import net.talnetia.app.service.CommonService
import net.talnetia.app.service.TunService
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun parallelCollect(
    flows: Array<Flow<Any?>>,
    index: Int,
    totalRef: AtomicInteger,
    channel: SendChannel<IndexedValue<Any?>>,
) {
    // The finally block runs on normal completion, failure or cancellation, so each source
    // decrements once. If totalRef starts above the number of collecting sources, the channel is
    // never closed.
    try {
        flows[index].collect(SendingCollector(channel, index))
    } finally {
        // The last source flow to finish closes the shared channel
        if (totalRef.decrementAndGet() == 0) {
            channel.close()
        }
    }
}

suspend fun parallelMap(
    scope: ProducerScope<Any?>,
    owner: su1,
    total: m_2,
    count: Int,
) {
    // The size is read once, before launching, and every job gets the same value.
    val size = total.b_4.size
    val jobs = ArrayList<Job>()
    repeat(count) { position ->
        @Suppress("UNCHECKED_CAST")
        jobs.add(owner.t.launch(block = ou1(owner, position, size, total, scope, null) as suspend CoroutineScope.() -> Unit))
    }
    // Suspends until every launched job finishes. With count 0 it returns at once.
    jobs.joinAll()
}

suspend fun deliverLocked(callback: (Any?) -> Unit) {
    // Initialization and the read both happen under the same lock as the callback.
    SharedStore.lock.withLock {
        Initializer.ensureInitialized()
        callback(SharedStore.read())
    }
}

suspend fun CommonService.executeLocked(): Boolean =
    mutex.withLock {
        execute()
    }

suspend fun TunService.executeLocked(): Boolean =
    mutex.withLock {
        execute()
    }

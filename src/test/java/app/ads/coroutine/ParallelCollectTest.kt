/*
 * Runs parallelCollect for two flows that share one channel and an AtomicInteger count of 2. It
 * checks that every value is tagged with its flow's index, and that the channel is closed even
 * when the second flow throws.
 */
package app.ads.coroutine

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ParallelCollectTest {
    @Test
    fun valuesAreTaggedAndTheLastFlowClosesTheChannelEvenOnFailure() = runBlocking {
        val flows: Array<Flow<Any?>> = arrayOf(flowOf("a", "b"), flow { emit("c"); error("boom") })
        val channel = Channel<IndexedValue<Any?>>(Channel.UNLIMITED)
        val total = AtomicInteger(2)
        launch { parallelCollect(flows, 0, total, channel) }
        // runCatching keeps the second flow's error from failing the runBlocking scope, and with
        // it the test.
        launch { runCatching { parallelCollect(flows, 1, total, channel) } }
        // toList returns only after the channel is closed. Reaching the assertion therefore shows
        // the count ran down and closed the channel after the failure.
        val received = channel.toList()
        assertEquals(setOf(IndexedValue(0, "a"), IndexedValue(0, "b"), IndexedValue(1, "c")), received.toSet())
    }
}

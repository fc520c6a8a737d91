/*
 * Checks that ScopeLaunchContinuation kind 1 collects a ScopedFlowHolder with latest-value
 * semantics. Each new upstream value cancels the transform still running for the previous value.
 */
package app.ads.coroutine

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

class LatestTransformTest {
    @Test
    fun newValueCancelsTheTransformOfTheOneBefore() = runTest {
        val source = flow {
            emit(1)
            emit(2)
            delay(50)
            emit(3)
        }
        val started = mutableListOf<Any?>()
        val holder = ScopedFlowHolder(source) { value ->
            started.add(value)
            delay(10)
            emit("done $value")
        }
        val out = mutableListOf<Any?>()
        ScopeLaunchContinuation(1, holder, FlowCollector { out.add(it) }).invoke(this)
        // Values 1 and 2 arrive back to back, so the transform for 1 is still inside its 10 ms
        // delay when it is cancelled, and never emits. Value 3 comes 50 ms later, after the
        // transform for 2 has finished.
        testScheduler.advanceUntilIdle()
        assertEquals(listOf(1, 2, 3), started)
        assertEquals(listOf("done 2", "done 3"), out)
    }
}

/*
 * Tests AdState's one-shot transitions and the coroutine scope tied to it. Each transition call
 * returns true only the first time and fires exactly one event. After destroy, a load result is
 * refused and a newly added listener hears nothing. A scope made from a state is cancelled on
 * destroy, and one made after destroy starts inactive.
 */
package ads.state

import dispatch.CoroutineDispatchers
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdStateTest {
    @Test
    fun eventsFireOnceEachAndOnlyTheFirstLoadResultIsReported() {
        val state = AdState("test")
        val events = mutableListOf<AdStateEvent>()
        state.addListener { _, event -> events.add(event) }

        assertTrue(state.startLoading())
        assertFalse(state.startLoading())
        assertTrue(state.reportLoadResult(true))
        assertFalse(state.reportLoadResult(false))
        assertTrue(state.show())
        assertFalse(state.show())
        assertTrue(state.setVisible(true))
        assertFalse(state.setVisible(true))
        state.destroy()
        assertFalse(state.isLoaded)
        // Adds to the same list, so the final assertion also proves that the refused load result
        // after destroy fired no event.
        state.addListener { _, event -> events.add(event) }
        assertFalse(state.reportLoadResult(true))

        assertEquals(
            listOf(AdStateEvent.LoadingStarted, AdStateEvent.Loaded, AdStateEvent.Shown, AdStateEvent.Appeared, AdStateEvent.Destroyed),
            events,
        )
    }

    @Test
    fun scopeIsCancelledOnDestroyed() {
        val state = ScopedAdState("test", CoroutineDispatchers())
        val scope = state.scope
        state.addListener { _, _ -> }
        assertTrue(scope.isActive)
        state.destroy()
        assertFalse(scope.isActive)
        assertFalse(AdStateScope(state, CoroutineDispatchers()).isActive)
    }
}

/*
 * Tests script commands that act on the elements of a ProbeTask phase, along with phase setup and
 * the AdPhaseCoordinator's ActionConsumer. Commands are coroutine blocks launched inside
 * runBlocking. Work they post to the main looper runs only when the shadow looper is idled, or
 * advanced with idleFor when a delay is involved. Failures do not throw: they are appended to the
 * phase's errors, and the tests read the last entry.
 */
package app.ads

import android.os.Looper
import android.view.View
import app.callback.LayoutCallback
import app.config.ElementParams
import app.elements.AdElement
import app.icons.Repeatable
import app.icons.ScheduledElement
import app.layout.AdLayout
import app.media.MediaFileCacheManager
import app.model.ElementError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ElementCommandsTest {
    /**
     * Read fresh on each use; tasks posted to Robolectric's main looper stay queued until the test
     * idles it.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** An element with a view that counts its repeats and fails to prepare when told to. */
    private open class Item(id: String, private val failPrepare: Boolean = false) : AdElement(id), Repeatable {
        var repeats = 0
        // Every Item gets a real View, so visibility commands have something to change.
        init { view = View(RuntimeEnvironment.getApplication()) }
        override fun prepare() { check(!failPrepare) }
        override fun repeat() { repeats++ }
    }

    /**
     * Its only observable effect is counting onStart calls; the remaining overrides are empty.
     */
    private class Timed : ScheduledElement(ElementParams("t")) {
        var starts = 0
        override fun onStart() { starts++ }
        override fun onDismissed() {}
        override fun getTag() = "t"
        override fun dispatchMute(volume: Int?) {}
        override fun dispatchUnMute(volume: Int?) {}
    }

    /** Runs a script command the way ChannelHandler launches it, then the tasks it posted. */
    @Suppress("UNCHECKED_CAST")
    private fun command(block: Any) {
        // launch returns at once, but runBlocking waits for the child, so the command body has
        // finished before the looper is idled.
        runBlocking { launch(block = block as suspend CoroutineScope.() -> Unit) }
        looper.idle()
    }

    /**
     * Each element is keyed by its AdElement id; anything without one gets e plus its index, which
     * is why the tests address a lone Timed as e0.
     */
    private fun phase(vararg elements: Any) = ProbeTask(null).apply {
        elements.forEachIndexed { i, e -> this.elements[(e as? AdElement)?.id ?: "e$i"] = e }
    }

    @Test
    fun scheduleStartsTheElementAfterTheDelayAndReportsAnUnknownId() {
        val timed = Timed()
        val pt = phase(timed)
        // Idling alone runs nothing that is due later, so starts stays 0 until the clock is
        // advanced by the full 1500 ms.
        command(ScheduleCoroutine(pt, "e0", null, 1500))
        assertEquals(0, timed.starts)
        looper.idleFor(1500, TimeUnit.MILLISECONDS)
        assertEquals(1, timed.starts)

        // An unknown id is recorded in errors under the schedule command's name.
        command(ScheduleCoroutine(pt, "nope", null, 0))
        assertEquals("schedule: no element with id 'nope'", pt.errors.last().message)
    }

    @Test
    fun anElementOfTheWrongTypeIsReported() {
        val pt = phase(Timed())
        // This command needs a Repeatable, so Timed produces a type error instead of a repeat.
        command(ElementActionCoroutine(pt, "e0", null, 0))
        assertEquals("repeat: element 'e0' is not a Repeatable", pt.errors.last().message)
    }

    @Test
    fun hideAndShowChangeTheView() {
        val item = Item("a")
        val pt = phase(item)
        // The final argument chooses the action: 0 hides the view and 1 shows it, as the two
        // assertions show.
        command(VisibilityCoroutine(pt, "a", null, pt, null, 0))
        assertEquals(View.GONE, item.view!!.visibility)
        command(VisibilityCoroutine(pt, "a", null, pt, 3, 1))
        assertEquals(View.VISIBLE, item.view!!.visibility)
    }

    @Test
    fun repeatRunsAndUnlockAppliesTheVisibilityHeldBack() {
        val item = Item("a")
        val pt = phase(item)
        command(ElementActionCoroutine(pt, "a", null, 0))
        assertEquals(1, item.repeats)

        // While visibility is locked, the hide request leaves the view visible; the later call
        // with 1 applies the GONE that was held back.
        item.visibilityLocked = true
        command(VisibilityCoroutine(pt, "a", null, pt, null, 0))
        assertEquals(View.VISIBLE, item.view!!.visibility)
        command(ElementActionCoroutine(pt, "a", null, 1))
        assertEquals(View.GONE, item.view!!.visibility)
    }

    @Test
    fun phaseIsReadyWhenTheLastElementIsSetUpAndFailsOnABadOne() {
        val events = mutableListOf<String>()
        val pt = ProbeTask(object : PhaseListener {
            override fun onPhaseFailed(phase: ProbeTask, error: ElementError) { events += "failed $error" }
            override fun onPhaseReady(phase: ProbeTask) { events += "ready" }
        })
        val good = Item("a")
        val bad = Item("b", failPrepare = true)
        // Both elements are pending and loading is marked complete, so readiness depends only on
        // every pending element being set up.
        pt.pendingElements += listOf(good, bad)
        pt.loadState.complete = true
        val callback = PhaseSetupCallback(pt, 0)
        // The bad element goes first: its prepare fails the check, which reports a failure, yet
        // the phase still becomes ready once the good element follows.
        callback.onAdFormLoaded(bad)
        callback.onAdFormLoaded(good)
        assertEquals(listOf("failed Failed to setup ad element (b)", "ready"), events)
        assertEquals(good, pt.findElement("a"))
    }

    @Test
    fun actionConsumerReleasesACacheHolderAndReportsAShowFailure() {
        val layout = AdLayout(RuntimeEnvironment.getApplication())
        val coordinator = AdPhaseCoordinator(LayoutCallback(WeakReference(layout)))
        // Holder sets containing h lose it: a's set becomes empty and its entry disappears, while
        // b keeps x.
        coordinator.holder = "h"
        val cache = MediaFileCacheManager()
        cache.holders["a"] = mutableSetOf<Any?>("h")
        cache.holders["b"] = mutableSetOf<Any?>("h", "x")
        ActionConsumer(coordinator, 3).execute({ cache })
        assertEquals(mapOf("b" to setOf("x")), cache.holders)

        // With no phase loaded, the layout's show error reads No phase loaded rather than the
        // ElementError's own message.
        ActionConsumer(coordinator, pt()).execute(ElementError("no fill"))
        assertEquals("No phase loaded", layout.showError?.message)
    }

    @Test
    fun aNewPhaseDismissesTheCurrentOne() {
        val coordinator = AdPhaseCoordinator(LayoutCallback(WeakReference(null)))
        val old = pt()
        val next = pt()
        // Both tasks are registered and old is current, so executing with next must dismiss old,
        // hide its view, and leave next as the only task and the current one.
        coordinator.tasks += listOf(old, next)
        coordinator.currentTask = old
        ActionConsumer(coordinator, 0).execute(next)
        assertTrue(old.dismissing)
        assertEquals(View.GONE, old.view!!.visibility)
        assertEquals(listOf(next), coordinator.tasks)
        assertEquals(next, coordinator.currentTask)
    }

    /**
     * The coordinator tests need each phase to have a view, because dismissal hides it.
     */
    private fun pt() = ProbeTask(null).apply { view = View(RuntimeEnvironment.getApplication()) }
}

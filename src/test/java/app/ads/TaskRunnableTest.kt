/*
 * Robolectric tests drive TaskRunnable with kind 0 against an AdPhaseCoordinator and with kind 4
 * against an AdLayout and a PlaceholderView, and drive ConfigAdapter's phase-ready callback for a
 * layout-backed coordinator. Tests that create the placeholder set AppHolder.application before
 * running anything. Where a result arrives through a listener, the main looper is idled before
 * asserting, so work queued on it has run.
 */
package app.ads

import android.os.Looper
import android.view.View
import app.callback.LayoutCallback
import app.core.AppHolder
import app.display.DisplayedAd
import app.handler.CallbackRouter
import app.handler.CallbackRouterTest
import app.layout.AdLayout
import app.model.AdRequest
import app.placeholder.PlaceholderView
import app.versions.ConfigAdapter
import kg.TaggedDelegate
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import view.AdView

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    @Test
    fun placeholderIsMadeOnceWithTheRouterAsListenerAndPrepared() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val owner = AdPhaseCoordinator(LayoutCallback(WeakReference(null)))
        // The first run creates the coordinator's placeholder. The second run below must find it
        // and reuse it, so the same instance is still held afterwards.
        TaskRunnable(0, owner, AdRequest()).run()
        val placeholder = owner.placeholderView!!
        TaskRunnable(0, owner, AdRequest()).run()
        assertSame(placeholder, owner.placeholderView)
        assertTrue(placeholder.listener is CallbackRouter)
        assertTrue(placeholder.task.prepared)
    }

    @Test
    fun placeholderLoadReachesTheAdsListener() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val owner = AdPhaseCoordinator(LayoutCallback(WeakReference(null)))
        val heard = CallbackRouterTest.Heard()
        owner.ad.listener = heard
        TaskRunnable(0, owner, AdRequest()).run()
        // The load event is fired through the placeholder's own listener, which is the router
        // checked in the first test. It must end up at the listener set on owner.ad, and arrive
        // there exactly once.
        owner.placeholderView!!.listener!!.onAdLoaded(AdView(AppHolder.application!!))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded"), heard.calls)
    }

    @Test
    fun lastPhaseLoadedFinishesLoadingByPreparingTheLayout() {
        val layout = AdLayout(RuntimeEnvironment.getApplication())
        val owner = AdPhaseCoordinator(LayoutCallback(WeakReference(layout)))
        owner.listener = TaggedDelegate(DisplayedAd("ad"))
        // The coordinator reaches the layout through LayoutCallback's weak reference. Reporting a
        // ProbeTask ready on adapter index 0 must, once the main looper has run, leave that layout
        // prepared.
        ConfigAdapter(owner, 0).onPhaseReady(ProbeTask(null))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(layout.prepared)
    }

    @Test
    fun placeholderIsAttachedOnceShownAndToldVisibleThenHidden() {
        val context = RuntimeEnvironment.getApplication()
        val layout = AdLayout(context)
        // The placeholder starts GONE, so the VISIBLE check below shows the run changed it.
        val placeholder = PlaceholderView(context).apply { visibility = View.GONE }
        TaskRunnable(4, layout, placeholder).run()
        // The second run with the same pair must not add the placeholder again: the child count
        // stays 1.
        TaskRunnable(4, layout, placeholder).run()
        assertEquals(1, layout.childCount)
        assertSame(layout, placeholder.parent)
        assertEquals(View.VISIBLE, placeholder.visibility)
        // Each run reports visible and then hidden, so two runs record four entries in this order.
        assertEquals(listOf(true, false, true, false), placeholder.task.visibilityChanges)
    }
}

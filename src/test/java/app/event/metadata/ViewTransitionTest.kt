/*
 * ViewTransition is built three ways here. From a ViewConfig, it computes the start and end view
 * states for appear and disappear transitions, using margins and offsets in dp scaled by screen
 * density. From a WorkBuffer, it writes escaped JSON text. From an Int, it builds a flag set that
 * may be built only once.
 */
package app.event.metadata

import android.view.View
import android.widget.FrameLayout
import app.model.TransitionEvent
import effects.SlideDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import style.Alignment
import style.Anchor
import style.Appearance
import style.LayoutSpec
import style.TransitionKind
import style.TransitionSpec
import style.ViewConfig
import text.WorkBuffer

@RunWith(RobolectricTestRunner::class)
class ViewTransitionTest {
    @Test
    fun transitionStatesSlideFromTheAnchoredSideAndEndAtTheOffsets() {
        val view = View(RuntimeEnvironment.getApplication()).apply {
            // An exact 100x50 measure fixes the width that the horizontal slide offset is based
            // on.
            measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        }
        // marginStart and offsetX are in dp, so every expected value multiplies them by density.
        val layout = LayoutSpec(marginStart = 10f, offsetX = 4f, startAnchor = Anchor(Alignment.Start))
        fun config(kind: TransitionKind, direction: SlideDirection?) = ViewTransition(ViewConfig(layout, Appearance(0.5f),
            mapOf(TransitionEvent.Appear to TransitionSpec(kind, direction), TransitionEvent.Disappear to TransitionSpec(kind, direction))))
        val density = view.resources.displayMetrics.density
        // A start-anchored slide with no direction begins off the start edge, one width plus the
        // margin away. At density 1 this is -100 - 10 = -110.
        assertEquals(-100f - 10f * density, config(TransitionKind.Slide, null).startState(view, TransitionEvent.Appear).translationX)
        // A Right slide on Disappear ends at the same off-screen offset as the default Appear
        // start.
        assertEquals(-100f - 10f * density, config(TransitionKind.Slide, SlideDirection.Right).endState(view, TransitionEvent.Disappear).translationX)
        assertEquals(0f, config(TransitionKind.Fade, null).startState(view, TransitionEvent.Appear).alpha)
        // The end state settles at the Appearance alpha of 0.5 and at offsetX converted to pixels.
        val end = config(TransitionKind.Slide, null).endState(view, TransitionEvent.Appear)
        assertEquals(0.5f, end.alpha)
        assertEquals(4f * density, end.translationX)
    }

    @Test
    fun slidingUpMovesABottomAlignedViewFullyOffTheTop() {
        val view = View(RuntimeEnvironment.getApplication())
        FrameLayout(view.context).apply {
            // Measuring the 300x200 parent gives the child a 50-pixel height inside a 200-pixel
            // parent, and the expected offset is built from these two numbers.
            addView(view, FrameLayout.LayoutParams(100, 50))
            measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        }
        val layout = LayoutSpec(marginBottom = 8f, bottomAnchor = Anchor(Alignment.Bottom))
        val transition = ViewTransition(ViewConfig(layout, Appearance(), mapOf(TransitionEvent.Disappear to TransitionSpec(TransitionKind.Slide, SlideDirection.Bottom))))
        // The view's top is at 200 - 50 - margin; moving it by -200 + margin puts its bottom at the parent's top.
        val margin = 8f * view.resources.displayMetrics.density
        assertEquals(-200f + margin, transition.endState(view, TransitionEvent.Disappear).translationY)
    }

    @Test
    fun jsonWriterQuotesAndEscapes() {
        val buffer = WorkBuffer(4, null)
        // The writer appends into buffer, so buffer.toString() is the text produced.
        val writer = ViewTransition(buffer)
        writer.appendChar('[')
        writer.appendQuoted("plain")
        writer.appendChar(',')
        writer.appendQuoted("a\"b\\c\nd\u0001")
        writer.appendChar(',')
        // Numbers are written bare, with their sign and no quotes.
        writer.appendLong(-7L)
        writer.appendChar(']')
        assertEquals("[\"plain\",\"a\\\"b\\\\c\\nd\\u0001\",-7]", buffer.toString())
    }

    @Test
    fun flagSetBuildsOnce() {
        val builder = ViewTransition(9)
        builder.add(3)
        assertTrue(builder.build().flags.get(3))
        // A second build on the same builder throws IllegalStateException.
        assertTrue(runCatching { builder.build() }.exceptionOrNull() is IllegalStateException)
    }
}

/*
 * Checks that MraidWebView sends its size to the creative as one batch of mraid calls while
 * active, and sends nothing when the MRAID state is HIDDEN.
 */
package app.mraid

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MraidWebViewTest {
    /**
     * The controller starts active, and the view and controller are wired to each other in both
     * directions.
     */
    private val mraid = MraidController().apply { isActive.set(true) }
    private val view = MraidWebView(RuntimeEnvironment.getApplication(), mraid).apply {
        mraid.webView = this
        mraidWebViewListener = MraidWebViewListener(mraid)
        isReady = true
        // Setting right and bottom gives the view a 320x50 frame without running a layout.
        right = 320
        bottom = 50
    }

    @Test
    fun sizeChangeSendsPositionsToCreative() {
        view.sendSizeChange()
        assertEquals(
            "mraid.setScreenSize(320,470);mraid.setMaxSize(320,50);mraid.setCurrentPosition(0,0,320,50);" +
                "mraid.setDefaultPosition(0,0,320,50);mraid.fireSizeChangeEvent(320,50);",
            shadowOf(view).lastEvaluatedJavascript,
        )
    }

    @Test
    fun hiddenCreativeGetsNoSizeChange() {
        mraid.state = MraidState.HIDDEN
        view.sendSizeChange()
        // A hidden creative produces no JavaScript, so the last evaluated script stays null.
        assertNull(shadowOf(view).lastEvaluatedJavascript)
    }
}

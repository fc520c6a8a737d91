/*
 * Collects Robolectric tests for smaller pieces. They cover a broken-creative detector with three
 * bitmap measures, slide transition states, NIO file metadata and moves, padding from window
 * insets, animator listeners that set controller state or a background, storage bridge command
 * checks and the handler registry, and a set of small helpers: thread naming, unsupported bitmap
 * sources, dp conversion and event dispatch.
 */
package app.remaining

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Insets
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowInsets
import app.animation.AnimationController
import app.animation.AnimatorListenerRouter
import app.animation.HostView
import app.image.BitmapLoader
import app.image.loadBufferBitmap
import app.model.TransitionEvent
import app.utils.PlatformHelper
import detect.BrokenCreativeDetector
import effects.SlideDirection
import effects.TransitionConfig
import effects.TransitionParams
import effects.TransitionType
import eventing.EventInvoker
import eventmodel.EventType
import events.EventOwner
import filesystem.FsPath
import filesystem.NioFileSystem
import kotlinx.coroutines.runBlocking
import media.FileSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import settings.DetectorSettings
import settings.DetectorType
import threading.NamedThreadFactory
import transition.SlideTransition
import ui.insets.InsetsPaddingListener
import web.bridge.LogMessageSupplier
import web.bridge.NativeStorageBridge
import web.bridge.StorageHandler
import web.bridge.StorageHandlerRegistry
import java.io.File
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class RemainingOwnCodeTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun bitmap(size: Int, color: (Int, Int) -> Int) =
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
            // Fills every pixel with the colour the lambda returns for that (x, y).
            for (x in 0 until size) for (y in 0 until size) setPixel(x, y, color(x, y))
        }

    @Test
    fun brokenCreativeDetectorJudgesSolidCheckerAndTinyImages() {
        val solid = bitmap(6) { _, _ -> Color.RED }
        val checker = bitmap(6) { x, y -> if ((x + y) % 2 == 0) Color.BLACK else Color.WHITE }
        // Each entry pairs detector settings, a type and a threshold, with the mode number passed
        // to the detector.
        val modes = listOf(DetectorSettings(DetectorType.LUMA_DEVIATION, 5f) to 0,
            DetectorSettings(DetectorType.DOMINANT_COLOR, 0.9f) to 1, DetectorSettings(DetectorType.EDGE_DENSITY, 0.1f) to 2)
        for ((settings, mode) in modes) {
            // In every mode, a solid colour counts as broken and a black and white checkerboard
            // does not.
            assertEquals(true, BrokenCreativeDetector(settings, mode).detect(solid))
            assertEquals(false, BrokenCreativeDetector(settings, mode).detect(checker))
        }
        // A 2x2 image is too small for the edge-density mode, so the result is null rather than a
        // verdict.
        assertNull(BrokenCreativeDetector(modes[2].first, 2).detect(bitmap(2) { _, _ -> Color.RED }))
        // Two colours of equal luma still make an edge.
        assertEquals(false, BrokenCreativeDetector(modes[2].first, 2)
            .detect(bitmap(6) { x, _ -> if (x % 2 == 0) Color.rgb(0, 0, 255) else Color.rgb(0, 19, 0) }))
        // A pixel after one counted by its vertical edges measures its own left edge.
        val rows = listOf("00000", "10000", "01000", "11100", "11000")
        assertEquals(false, BrokenCreativeDetector(DetectorSettings(DetectorType.EDGE_DENSITY, 0.5f), 2)
            .detect(bitmap(5) { x, y -> if (rows[y][x] == '1') Color.WHITE else Color.BLACK }))
    }

    @Test
    fun slideTransitionStartsOneWidthAwayByDirection() {
        val view = View(context).apply { measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY)) }
        fun slide(direction: SlideDirection?, type: TransitionType = TransitionType.Standard) = SlideTransition(TransitionParams(mapOf(
            TransitionEvent.Appear to TransitionConfig(type, direction), TransitionEvent.Disappear to TransitionConfig(type, direction))))
        // With no direction, the enter state starts one width to the right: +100.
        assertEquals(100f, slide(null).getEnterTransition(view, TransitionEvent.Appear).translationX)
        // Right and Left both give -100: Right on the enter state, Left on the exit state.
        assertEquals(-100f, slide(SlideDirection.Right).getEnterTransition(view, TransitionEvent.Appear).translationX)
        assertEquals(-100f, slide(SlideDirection.Left).getExitTransition(view, TransitionEvent.Disappear).translationX)
        // Bottom moves on the Y axis, one height (40) away.
        assertEquals(40f, slide(SlideDirection.Bottom).getEnterTransition(view, TransitionEvent.Appear).translationY)
        // The Reversed type starts fully transparent.
        assertEquals(0f, slide(SlideDirection.Left, TransitionType.Reversed).getEnterTransition(view, TransitionEvent.Appear).alpha)
        // With no config for the event, the view enters fully opaque.
        assertEquals(1f, SlideTransition(TransitionParams(emptyMap())).getEnterTransition(view, TransitionEvent.Appear).alpha)
    }

    @Test
    fun nioFileSystemReadsMetadataAndMovesAtomically() {
        val dir = Files.createTempDirectory("fs").toFile()
        val file = File(dir, "a.txt").apply { writeText("hello") }
        val fs = NioFileSystem()
        val meta = fs.metadata(FsPath(file.path))!!
        assertTrue(meta.isRegularFile)
        // The size is 5 because "hello" is 5 bytes.
        assertEquals(5L, meta.size)
        // A missing path gives null rather than throwing.
        assertNull(fs.metadata(FsPath(File(dir, "none").path)))
        fs.move(FsPath(file.path), FsPath(File(dir, "b.txt").path))
        assertTrue(File(dir, "b.txt").exists())
        // Moving a source that has already been moved throws FileNotFoundException.
        assertTrue(runCatching { fs.move(FsPath(file.path), FsPath(File(dir, "c.txt").path)) }.exceptionOrNull() is FileNotFoundException)
        assertEquals("NioSystemFileSystem", fs.toString())
    }

    @Test
    fun insetsListenerPadsByBarsAndKeyboard() {
        val view = View(context)
        // The system bars use 24 at the top and 48 at the bottom; the keyboard uses 300 at the
        // bottom.
        val insets = WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 24, 0, 48))
            .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 300)).build()
        assertEquals(insets, InsetsPaddingListener(1).onApplyWindowInsets(view, insets))
        // The bottom padding follows the keyboard's 300 rather than the bars' 48, and the top
        // takes the bars' 24.
        assertEquals(listOf(0, 24, 0, 300), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
    }

    @Test
    fun animatorRouterSetsStatesAndPostsPendingActionOnce() {
        var runs = 0
        val controller = AnimationController().apply { hasPendingAction = true; pendingAction = Runnable { runs++ } }
        val host = HostView(context)
        // The host is attached to a started activity, so anything it posts runs on the main
        // looper.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(host)
        val router = AnimatorListenerRouter(controller, host, 1)
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // Starting the animation sets controller state 3.
        router.onAnimationStart(animator)
        assertEquals(3, controller.state)
        router.onAnimationEnd(animator)
        // Ending twice must still run the pending action only once, and leaves the state at 2.
        router.onAnimationEnd(animator)
        ShadowLooper.idleMainLooper()
        assertEquals(2, controller.state)
        assertEquals(1, runs)
        val view = View(context)
        val drawable = ColorDrawable(Color.BLUE)
        // The weak-reference form sets the drawable as the view's background when the animation
        // starts.
        AnimatorListenerRouter(WeakReference(view), drawable).onAnimationStart(animator)
        assertEquals(drawable, view.background)
    }

    @Test
    fun bridgeCommandsAndHandlers() {
        val bridge = NativeStorageBridge()
        // writeFile given only a path fails validation, while readFile given a path passes.
        assertFalse(bridge.validateArguments("writeFile", hashMapOf("path" to "p")))
        assertTrue(bridge.validateArguments("readFile", hashMapOf("path" to "p")))
        assertEquals("readFile", bridge.stripPrefix("nativestorage://readFile"))
        assertFalse(bridge.isSupported("deleteFile"))
        // With no handlers registered, even a nativestorage URL finds nothing.
        assertNull(StorageHandlerRegistry.findHandler("nativestorage://readFile"))
        val handler = object : StorageHandler {}
        StorageHandlerRegistry.handlers.add(handler)
        assertEquals(handler, StorageHandlerRegistry.findHandler("nativestorage://readFile"))
        // A registered handler is returned for nativestorage URLs but not for https ones.
        assertNull(StorageHandlerRegistry.findHandler("https://x"))
        // The registry is shared static state, so it is cleared to keep other tests unaffected.
        StorageHandlerRegistry.handlers.clear()
        // Mode 1 adds the "Callback - onExpand: " prefix, while mode 7 returns the text unchanged.
        assertEquals("Callback - onExpand: x", LogMessageSupplier("x", 1).invoke())
        assertEquals("x", LogMessageSupplier("x", 7).invoke())
    }

    @Test
    fun smallHelpers() {
        // The thread takes the name "worker" exactly, is a daemon, and is not started.
        val thread = NamedThreadFactory("worker", true, 2).newThread {}
        assertEquals("worker", thread.name)
        assertTrue(thread.isDaemon)
        assertEquals(Thread.State.NEW, thread.state)
        // A FileSource is not supported, so the call returns a failed Result instead of throwing.
        val failure = runBlocking { loadBufferBitmap(FileSource(File("x.png")), BitmapLoader(), null) }
        assertTrue(failure.exceptionOrNull()!!.message!!.startsWith("Unsupported media source type: "))
        // 10 dp at density 2 gives 20 pixels.
        assertEquals(20f, PlatformHelper.dipToPx(10f, android.util.DisplayMetrics().apply { density = 2f }), 0f)
        val seen = ArrayList<String>()
        val owner = EventOwner()
        val stored = arrayListOf(EventOwner.Listener { type, args -> seen.add("stored ${type.name} ${args.toList()}") })
        val given = listOf(EventOwner.Listener { type, _ -> seen.add("given ${type.name}") })
        // With null, the stored listeners are called with the argument list [1]. When a list is
        // given, only that list is called and the stored listeners are skipped.
        EventInvoker(owner, EventType("click"), stored, 1).invoke(null)
        EventInvoker(owner, EventType("click"), stored, 1).invoke(given)
        assertEquals(listOf("stored click [1]", "given click"), seen)
    }
}

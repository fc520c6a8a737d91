/*
 * Tests several separate pieces under Robolectric. Shared preferences are set and read from the
 * Dart side of MainActivity's Flutter engine over the pigeon channel. BackendHolder is built
 * through different constructors as an RSA key builder, a line reader, a chained toString helper,
 * a JobScheduler client and a key-event handler. ContextSupplier is checked for the datastore file
 * it returns.
 */
package io.bidmachine

import android.app.job.JobScheduler
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import embedding.HostView
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.editing.TextInputPlugin
import java.io.File
import io.flutter.plugin.common.BinaryMessenger
import net.talnetia.app.MainActivity
import net.talnetia.app.dartCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.EncodedListResult
import prefs.EncodedListType
import prefs.PreferencesAsyncApi
import prefs.PreferencesOptions
import priority.Priority
import scheduling.ConfigEntry
import scheduling.ConfigFlag
import scheduling.SchedulerSettings
import signing.ChainedHolder
import signing.RsaPkcs1Params
import signing.RsaPkcs1Variant
import store.SqlEventRecords
import transport.TransportTargetImpl
import java.io.BufferedReader
import java.io.StringReader
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.util.ArrayDeque

/**
 * Sends one pigeon call for method on the shared_preferences channel, with args encoded as a list,
 * and returns the single element of the decoded reply. answer is read right after send, so the
 * reply must arrive during send. answer!! throws if it did not, and single() requires exactly one
 * element.
 */
private fun BinaryMessenger.prefs(method: String, vararg args: Any?): Any? {
    var answer: List<*>? = null
    send("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi.$method.shared_preferences",
        PreferencesAsyncApi.Codec.encode(args.toList())) { answer = PreferencesAsyncApi.Codec.decode(it!!) as List<*> }
    return answer!!.single()
}

@RunWith(RobolectricTestRunner::class)
class BackendHolderTest {
    @Test
    fun sharedPreferencesFromTheDartSide() {
        // setup() takes the activity through create, start and resume, so its engine and plugins
        // exist, and dartSide lets the test send as Dart would.
        val dart = Robolectric.buildActivity(MainActivity::class.java).setup().get().flutterEngine!!.dartExecutor.dartSide
        val options = PreferencesOptions("test_prefs")
        dart.prefs("setDouble", "d", 1.5, options)
        assertEquals(1.5, dart.prefs("getDouble", "d", options))
        // A list stored through the deprecated setter comes back from getStringList tagged
        // PLATFORM_ENCODED, and its values are then read through getPlatformEncodedStringList.
        dart.prefs("setDeprecatedStringList", "l", listOf("x", "y"), options)
        assertEquals(EncodedListType.PLATFORM_ENCODED, (dart.prefs("getStringList", "l", options) as EncodedListResult).type)
        assertEquals(listOf("x", "y"), dart.prefs("getPlatformEncodedStringList", "l", options))
        dart.prefs("setBool", "b", true, options)
        // clear with the allow-list of d removes only d, so b and l remain. getKeys with null
        // lists every key, sorted here so the check does not depend on their order.
        dart.prefs("clear", listOf("d"), options)
        assertEquals(listOf("b", "l"), (dart.prefs("getKeys", null, options) as List<*>).sortedBy { it as String })
    }

    @Test
    fun rsaKeyNeedsTheExactModulusSize() {
        // BigInteger.ONE.shiftLeft(2046) is 2^2046, a 2047-bit number, one bit short of the 2048
        // the parameters ask for, so buildRsaKey must throw.
        val holder = BackendHolder(RsaPkcs1Params(2048, RsaPkcs1Variant.TINK), BigInteger.ONE.shiftLeft(2046), 7, 0)
        val e = runCatching { holder.buildRsaKey() }.exceptionOrNull() as GeneralSecurityException
        assertEquals("Got modulus size 2047, but parameters requires modulus size 2048", e.message)
    }

    @Test
    fun lineReaderQueuedFirstThenTrimmedNonBlank() {
        // The queued line is served first and left as it is, spaces included. Reader lines are
        // then trimmed and blank ones skipped: "  a " becomes "a", the empty line is dropped, and
        // " b" becomes "b".
        val reader = BackendHolder(ArrayDeque(listOf(" q ")), BufferedReader(StringReader("  a \n\n b\n")))
        assertEquals(listOf(" q ", "a", "b"), List(3) { reader.nextLine() })
        assertFalse(reader.hasNext())
    }

    @Test
    fun toStringHelperPrintsTheChain() {
        // The holder starts with a chain whose tail is tertiary. Each loop step links a new
        // ChainedHolder after the tail and makes it the new tail.
        val holder = BackendHolder("name")
        for (value in listOf<Any>("a", intArrayOf(1, 2))) {
            val node = ChainedHolder(12, false).also { it.value = value }
            (holder.tertiary as ChainedHolder).next = node
            holder.tertiary = node
        }
        // The name comes first, then each chained value in link order inside braces, with the int
        // array printed as its contents.
        assertEquals("name{a, [1, 2]}", holder.toString())
    }

    @Test
    fun jobSchedulerKeepsAPendingJobOfAnEqualAttempt() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The DEFAULT entry carries the DEVICE_IDLE flag, which the scheduled job is checked for
        // at the end.
        val settings = SchedulerSettings(mapOf(Priority.DEFAULT to ConfigEntry(1000, 86_400_000, setOf(ConfigFlag.DEVICE_IDLE))))
        val holder = BackendHolder(context, SqlEventRecords(context, null), settings, 23)
        val target = TransportTargetImpl("cct", null, Priority.DEFAULT)
        // Scheduling attempt 2 and then attempt 1 for the same target leaves a single pending job,
        // still carrying attemptNumber 2, so the later call with the lower attempt does not
        // replace it.
        holder.schedule(target, 2, false)
        holder.schedule(target, 1, false)
        val jobs = (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        assertEquals(2, jobs.single().extras.getInt("attemptNumber"))
        assertTrue(jobs.single().isRequireDeviceIdle)
    }

    @Test
    fun unhandledKeyIsRedispatchedOnceThroughTheRootView() {
        val context: Context = RuntimeEnvironment.getApplication()
        // A bare DartExecutor whose Dart side answers every flutter/keyevent message with handled
        // false, so the framework never claims the key.
        val engine = DartExecutor()
        engine.dartSide.setMessageHandler("flutter/keyevent") { _, reply ->
            reply.reply(java.nio.ByteBuffer.wrap("""{"handled":false}""".toByteArray()))
        }
        val seen = ArrayList<Boolean>()
        // lateinit is needed because root has to exist before holder is built, yet root's
        // dispatchKeyEvent calls holder.
        lateinit var holder: BackendHolder
        val root = object : View(context) {
            // The root view records what holder returns for the redispatched event and reports the
            // event as handled.
            override fun dispatchKeyEvent(event: KeyEvent): Boolean = true.also { seen += holder.onKeyEvent(event) }
        }
        val textInput = TextInputPlugin(context.getSystemService(InputMethodManager::class.java)!!)
        holder = BackendHolder(object : HostView {
            override fun getBinaryMessenger() = engine
            override fun getTextInput() = textInput
            override fun getRootView(): View = root
        })
        val event = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, 0, 0, 30)
        // The unhandled event goes back through the root view once. That nested onKeyEvent returns
        // false, which seen records as its only entry, while the outer call still returns true.
        assertTrue(holder.onKeyEvent(event))
        assertEquals(listOf(false), seen)
        // The keyboard state maps the pressed scan code 30 to the key code of A.
        assertEquals(mapOf(30L to KeyEvent.KEYCODE_A.toLong()), dartCall(engine.dartSide, "flutter/keyboard", "getKeyboardState"))
    }

    @Test
    fun keysPressedOnMainActivityReachTheDartSideThroughTheFlutterViewsKeyboardManager() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = activity.flutterEngine!!.dartExecutor.dartSide
        val sent = ArrayList<String>()
        // Each key press is expected to send one message on flutter/keydata and then one on
        // flutter/keyevent, and sent records them in arrival order.
        listOf("flutter/keydata", "flutter/keyevent").forEach { c -> dart.setMessageHandler(c) { _, reply -> sent += c; reply.reply(null) } }
        fun key(action: Int, code: Int, scan: Int) = activity.dispatchKeyEvent(KeyEvent(0, 0, action, code, 0, 0, 0, scan))
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 30)
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B, 48)
        assertEquals(listOf("flutter/keydata", "flutter/keyevent", "flutter/keydata", "flutter/keyevent"), sent)
        // Scan code 48 maps to KEYCODE_B (30) and scan code 30 to KEYCODE_A (29), so the state
        // holds both keys that are down.
        assertEquals(mapOf(48L to 30L, 30L to 29L), dartCall(dart, "flutter/keyboard", "getKeyboardState"))
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 30)
        // Releasing A removes its scan code 30, leaving only B.
        assertEquals(mapOf(48L to 30L), dartCall(dart, "flutter/keyboard", "getKeyboardState"))
    }

    @Test
    fun contextSupplierGivesDataStoreFilesAndNoLocationWithoutPermission() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Only the integer argument differs between the two suppliers, and it alone decides
        // between a file under filesDir/datastore and null.
        assertEquals(File(context.filesDir, "datastore/google_mobile_ads_sdk_core.pb"), ContextSupplier(context, 3)())
        assertEquals(null, ContextSupplier(context, 0)())
    }
}

package app.ads4

import android.content.IntentFilter
import android.os.IBinder
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.core.AppHolder
import app.logging.AppLogger
import app.remote.CallbackStub
import app.remote.LocalServiceBinder
import app.remote.RemoteInterface
import app.remote.RemoteServiceProxy
import app.remote.ServiceBinder
import app.stats.DayTracker
import io.bidmachine.b2_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import net.talnetia.app.service.RemoteService

/**
 * Each kind runs a different callback. The DayTracker constructor always yields kind 14, which
 * prunes the daily-count preferences.
 */
class ActionFunction(val kind: Int) : Function1<Any?, Any?> {
    constructor(tracker: DayTracker) : this(14)

    private var label: String? = null
    private var service: RemoteService? = null
    private var callback: CallbackStub? = null

    /** Kind 17: the core's answer to the action [label] goes to [callback] in chunks. */
    constructor(kind: Int, label: String, service: RemoteService, callback: CallbackStub) : this(kind) {
        this.label = label
        this.service = service
        this.callback = callback
    }

    override fun invoke(x: Any?): Any? {
        // kind selects which of the merged callbacks this instance runs
        when (kind) {
            0 -> {
                val binder = x as IBinder
                // A binder from the same process returns its local object. Any other binder is
                // wrapped in a proxy, so the caller always gets a RemoteInterface.
                val obj = binder.queryLocalInterface("net.talnetia.app.service.IRemoteInterface") as? RemoteInterface
                return obj ?: RemoteServiceProxy().also { it.service = binder }
            }
            1 -> {
                val msg = x as String
                // Empty messages are skipped. A null application throws here.
                if (msg.length > 0) {
                    b2_2.L(msg, AppHolder.application!!)
                }
                return Unit
            }
            2 -> {
                x as Boolean
                return Unit
            }
            3 -> {
                val b = x as Byte
                // Formats the byte as two lowercase hex digits, e.g. 10 gives "0a" and -1 gives
                // "ff".
                return "%02x".format(b)
            }
            4 -> {
                val seq = x as Sequence<*>
                return seq.iterator()
            }
            5 -> {
                val it = x as Iterable<*>
                return it.iterator()
            }
            6 -> {
                return x
            }
            7 -> {
                return io.bidmachine.analytics.internal.h.a_2::class.java.isInstance(x)
            }
            8 -> {
                return x == null
            }
            9 -> {
                val mx = x as IBinder
                // Only the two known binder types are accepted; any other binder throws.
                return when (mx) {
                    is LocalServiceBinder -> mx.service
                    is ServiceBinder -> mx.service
                    else -> throw IllegalArgumentException("Invalid binder type")
                }
            }
            10 -> {
                val b = x as Byte
                return "%02x".format(b)
            }
            11 -> {
                val f = x as IntentFilter
                f.addAction("android.intent.action.SCREEN_ON")
                f.addAction("android.intent.action.SCREEN_OFF")
                return Unit
            }
            12 -> {
                val f = x as IntentFilter
                f.addAction("android.intent.action.SCREEN_ON")
                f.addAction("android.intent.action.SCREEN_OFF")
                return Unit
            }
            13 -> {
                val entry = x as Map.Entry<*, *>
                return com.yandex.mobile.ads.mediation.unityads.i.a(entry)
            }
            14 -> {
                val prefs: MutablePreferences = x as MutablePreferences
                var count = 0L
                val key = DayTracker.countKey
                // Only set-valued entries are touched. A set that contains today's date is cut
                // down to just today and counted, and any other set is removed. Entries of other
                // types are left as they are.
                prefs.asMap().forEach { (k, value) ->
                    if (value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val typedKey = k as Preferences.Key<Set<String>>
                        @Suppress("UNCHECKED_CAST")
                        val oldSet = value as Set<String>
                        val today = DayTracker.formatDay(System.currentTimeMillis())
                        if (today in oldSet) {
                            prefs[typedKey] = setOf(today)
                            count++
                        } else {
                            prefs.remove(typedKey)
                        }
                    }
                }
                // The count key is removed rather than stored as zero. For example, two sets still
                // holding today store 2.
                if (count == 0L) {
                    prefs.remove(key)
                } else {
                    prefs[key] = count
                }
                return null
            }
            17 -> {
                val answer = x as String? ?: ""
                val target = service!!
                AppLogger.log("Action $label answered")
                target.launch { target.remote.sendChunks(callback!!, answer) }
                return Unit
            }
            else -> {
                val element = x as CoroutineContext.Element
                return element as? CoroutineDispatcher
            }
        }
    }
}

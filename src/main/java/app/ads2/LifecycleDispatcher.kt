/*
 * Applies one action to each accepted value, chosen by the integer given at construction. Codes 0
 * to 7 call a lifecycle method on a LifecycleEventDispatcher. Code 8 passes a URL to
 * MimeTypesFactory.a, and code 9 releases a Process.
 */
package app.ads2

import app.process.ProcessUtils
import java.net.URL
import java.util.function.Consumer
import org.apache.tika.mime.MimeTypesFactory

class LifecycleDispatcher(private val dispatchKind: Int) : Consumer<Any?> {
    override fun accept(any: Any?) {
        // Any code outside 0 to 9 also releases a Process, and a value of the wrong type throws
        // ClassCastException.
        when (dispatchKind) {
            0 -> (any as LifecycleEventDispatcher).onStop()
            1 -> (any as LifecycleEventDispatcher).onDestroy()
            2 -> (any as LifecycleEventDispatcher).onStart()
            3 -> (any as LifecycleEventDispatcher).onPause()
            4 -> (any as LifecycleEventDispatcher).onAttach()
            5 -> (any as LifecycleEventDispatcher).onCreate()
            6 -> (any as LifecycleEventDispatcher).onRestart()
            7 -> (any as LifecycleEventDispatcher).onResume()
            8 -> MimeTypesFactory.a(any as URL)
            9 -> ProcessUtils.release(any as Process)
            else -> ProcessUtils.release(any as Process)
        }
    }
}

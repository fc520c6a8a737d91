/*
 * Routes a Uri to a launch path and reports the outcome to a callback. Registered handlers are
 * tried in list order, and the first whose canHandle accepts the Uri takes it. Otherwise, http and
 * https URIs go to a single background thread, other schemes have Codec.launchResult posted
 * through MainThread2, and a Uri with no scheme is logged and answered with INVALID_URI.
 */
package app.launch

import android.content.Context
import android.net.Uri
import app.handlers.FallbackHandler
import app.handlers.IntentHandler
import app.handlers.LaunchHandler
import app.icons.ExecutorHolder
import app.media.util.CoroutineIntrinsics
import app.util2.Codec
import app.util2.MainThread2
import app.util2.ProcessInput
import app.util2.Processor
import app.util2.ResultCallback
import app.versions.c_2
import io.appmetrica.analytics.impl.cp_2
import java.util.concurrent.Executors
import ko.e

object IntentLauncher {
    @JvmField
    val executor: ExecutorHolder
    @JvmField
    val intentHandler: IntentHandler
    @JvmField
    val fallbackHandler: FallbackHandler
    @JvmField
    val handlers: List<LaunchHandler>

    init {
        val holder = ExecutorHolder()
        // A single thread runs queued http and https tasks one at a time, in submission order.
        holder.executorService = Executors.newSingleThreadExecutor()
        executor = holder
        // shared by the intent and fallback handlers
        val launchCallback = c_2(26)
        intentHandler = IntentHandler(launchCallback, executor)
        fallbackHandler = FallbackHandler(launchCallback, e(7))
        handlers = listOf(intentHandler, fallbackHandler, IntentHandler())
    }

    @JvmStatic
    fun launchUrl(context: Context, url: String, callback: Processor<ProcessInput>?) {
        launch(context, Codec.parseUri(url), callback)
    }

    @JvmStatic
    fun launch(context: Context, uri: Uri, callback: ResultCallback?) {
        for (launchHandler in handlers) {
            if (launchHandler.canHandle(uri)) {
                launchHandler.handle(context, uri, callback)
                return
            }
        }
        // The comparison is case-sensitive, so a scheme of "HTTP" skips this branch and takes the
        // launchResult path.
        if ("http" == uri.scheme || "https" == uri.scheme) {
            executor.executorService.execute(cp_2(executor, context.applicationContext, uri, callback, 14))
            return
        }
        val scheme = uri.scheme
        if (scheme != null) {
            MainThread2.postResult(Codec.launchResult(context, uri.toString()), callback)
            return
        }
        CoroutineIntrinsics.log("IntentLauncher", true, "launch - Invalid uri: %s", uri)
        MainThread2.postResult(ProcessInput.INVALID_URI, callback)
    }
}

// Stand-in for AppMetrica's shrunk Runnable io.appmetrica.analytics.impl.cp_2 that resolves and opens an http(s) uri
// (kind 14); here it opens the uri as it is and posts the outcome to the callback on the main thread.
package io.appmetrica.analytics.impl

import android.content.Context
import android.net.Uri
import app.util2.Codec
import app.util2.MainThread2
import app.util2.ResultCallback

class cp_2(
    owner: Any?,
    private val context: Context,
    private val uri: Uri,
    private val callback: ResultCallback?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        MainThread2.postResult(Codec.launchResult(context, uri.toString()), callback)
    }
}

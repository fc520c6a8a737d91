// Stand-in for Vungle's platform info query: the answer is not known here, so the callback is not called.
package com.vungle.ads.internal.util

import app.callbacks.ActionCallback

object PlatformInfo {
    @JvmStatic
    fun query(key: String, callback: ActionCallback) {}
}

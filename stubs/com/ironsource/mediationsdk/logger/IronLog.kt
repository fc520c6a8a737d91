// Stand-in for ironSource's IronLog (com.ironsource.mediationsdk.logger): log channels writing to logcat.
package com.ironsource.mediationsdk.logger

import android.util.Log

enum class IronLog {
    ADAPTER_API, ADAPTER_CALLBACK, INTERNAL;

    @JvmOverloads
    fun verbose(message: String = "") {
        Log.v("IronSource", "$name: $message")
    }

    fun error(message: String) {
        Log.e("IronSource", "$name: $message")
    }
}

package app.signals

import ads_mobile_sdk.lw0

/** Collects one kind of request signal. */
interface SignalCollector {
    suspend fun collect(): Any

    fun getSignalType(): lw0
}

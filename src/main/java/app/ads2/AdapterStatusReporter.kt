/*
 * Records an adapter's state and info, along with its elapsed time converted from milliseconds to
 * a Duration, in a caller-owned status map keyed by adapter name.
 */
package app.ads2

import ads_mobile_sdk.ma
import ads_mobile_sdk.va
import app.adapter.AdapterInfo
import java.util.LinkedHashMap
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object AdapterStatusReporter {
    @JvmStatic
    fun putAdapterStatus(
        adapterStatusMap: LinkedHashMap<String, ma>,
        adapterName: String,
        info: AdapterInfo,
        state: va,
        millis: Long
    ) {
        // A repeated adapter name replaces the earlier value, and LinkedHashMap keeps that key in
        // its first-insertion position.
        adapterStatusMap[adapterName] = ma(
            state, info, millis.toDuration(DurationUnit.MILLISECONDS)
        )
    }
}

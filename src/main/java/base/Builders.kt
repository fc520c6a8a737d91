package base

import ads_mobile_sdk.AdLogs
import ads_mobile_sdk.LogEntry
import ads_mobile_sdk.SdkCoreData
import ads_mobile_sdk.StoredValue
import adrender.RenderCallback

/** Builds a copy of [AdLogs] with more entries. */
class AdLogsBuilder(logs: Map<String, LogEntry>) {
    private val logs = LinkedHashMap(logs)

    fun putLogs(key: String, entry: LogEntry): AdLogsBuilder = apply { logs[key] = entry }

    fun build(): AdLogs = AdLogs(logs)
}

/** Builds a copy of [SdkCoreData] with keys put or removed. */
class SdkCoreDataBuilder(data: Map<String, String>) {
    private val data = LinkedHashMap(data)

    fun putStoredSdkCoreData(key: String, value: String): SdkCoreDataBuilder = apply { data[key] = value }

    fun removeStoredSdkCoreData(key: String): SdkCoreDataBuilder = apply { data.remove(key) }

    fun build(): SdkCoreData = SdkCoreData(data)
}

/** Builds a copy of [StoredValue]. */
class StoredValueBuilder(private var value: String, private var updateTimeMillis: Long) {
    fun setValue(value: String): StoredValueBuilder = apply { this.value = value }

    fun setUpdateTimeMillis(millis: Long): StoredValueBuilder = apply { updateTimeMillis = millis }

    fun build(): StoredValue = StoredValue(value, updateTimeMillis)
}

/** The request spec of one ad format. */
interface AdRequestSpec

/** Renders a native ad. */
interface NativeRenderer {
    fun render(loadInfo: Any?, config: Any?, spec: AdRequestSpec, callback: RenderCallback)
}

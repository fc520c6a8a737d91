package app.coroutine.tasks

import ads_mobile_sdk.AppSettings
import ads_mobile_sdk.AppSettingsLoader
import ads_mobile_sdk.CacheLoader
import ads_mobile_sdk.CachedResponse
import ads_mobile_sdk.FlagReader
import ads_mobile_sdk.GmaError
import ads_mobile_sdk.GmaSuccess
import ads_mobile_sdk.GmaTimeout
import ads_mobile_sdk.ResponseFetcher
import ads_mobile_sdk.SettingsRepository
import ads_mobile_sdk.SignalCollector
import androidx.datastore.core.DataStore
import com.google.gson.JsonObject
import handlers.IndexedHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import outcomes.SignalSuccess
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class CoroutineTaskTest {
    private fun run(target: Any?, case: Int): Any? =
        CoroutineTask(target, Continuation<Any?>(EmptyCoroutineContext) {}, case).invoke(null, Continuation<Any?>(EmptyCoroutineContext) {})

    private fun store(value: Any?) = SettingsRepository(object : DataStore<Any?> {
        override val data: Flow<Any?> = flowOf(value)
        override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? = value
    })

    /** Job G1: the SDK roles reach their targets; cache, signal and app-settings rules give their results. */
    @Test
    fun casesReachTheirTargets() {
        val missing = run(CacheLoader(ResponseFetcher(GmaSuccess(CachedResponse(CachedResponse.Entry(null))))), 2)
        assertEquals("Raw JSON for cache is missing", (missing as GmaError).message)
        assertTrue(run(SignalCollector(GmaSuccess()), 29) is SignalSuccess)
        assertEquals(29, (run(SignalCollector(GmaTimeout()), 29) as IndexedHandler).index)

        val applied = ArrayList<Any?>()
        fun loader(settings: AppSettings, expiryCheck: Boolean, unexpired: Boolean) =
            object : AppSettingsLoader(store(settings), FlagReader(mapOf("gads:app_settings_expiry_check_on_init:enabled" to expiryCheck))) {
                override fun isUnexpired(settings: AppSettings) = unexpired
                override fun applySettings(settings: AppSettings, json: JsonObject, completion: Continuation<Any?>): Any? = applied.add(json.toString())
            }
        run(loader(AppSettings("""{"a":1}""", 2), expiryCheck = false, unexpired = false), 25)
        run(loader(AppSettings("""{"a":2}""", 1), expiryCheck = false, unexpired = true), 25)
        run(loader(AppSettings("", 2), expiryCheck = false, unexpired = true), 25)
        run(loader(AppSettings("""{"a":3}""", 2), expiryCheck = true, unexpired = false), 25)
        assertEquals(listOf("""{"a":1}"""), applied)
    }
}

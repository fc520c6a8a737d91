/*
 * Holds two separate callbacks that cast the same five constructor fields to different types,
 * depending on which role runs. As an Executable, execute takes a Context and applies an init
 * response: it sets up analytics and the asset cache, matches the stored BMIFV session TTL to the
 * preference counters, and then stores or clears the restriction mode. As a Continuation, then
 * checks the installation ID and token tasks, runs a fetch through the owner and caches the
 * fetched configs when the status is 0. Each method expects the fields to hold its own types, and
 * a mismatched cast throws ClassCastException.
 */
package app.init

import android.content.Context

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import io.bidmachine.BidMachineSharedPreferenceKt
import io.bidmachine.Executable
import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.b2_2
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.SdkCore

import authtoken.InstallationToken
import configerror.ConfigClientException
import configerror.ConfigException
import privacy.PrivacyRestrictionMode as RestrictionMode
import storage.StoreProvider
import storeutil.StoreEditor

import java.io.Serializable
import java.util.Date
import java.util.HashMap

class ConfigInitializer(
    val owner: Any?,
    val currentSessionId: Any?,
    val initResponse: Any?,
    val initResponseSessionId: Any?,
    val restrictionMode: Serializable?,
) : Continuation<Any, Any>, Executable<Any> {
    override fun execute(param: Any) {
        // In this role owner must be an SdkCore and initResponse a non-null InitResponse. The
        // session ids and the mode may be null.
        val sdkCore = owner as SdkCore
        val oldSessionId = currentSessionId as String?
        val response = initResponse as InitResponse
        val newSessionId = initResponseSessionId as String?
        val mode = restrictionMode as RestrictionMode?
        val context = param as Context

        // runCatching swallows any failure during analytics setup, so the asset cache, TTL and
        // restriction-mode steps still run.
        runCatching {
            if (response.hasSdkAnalyticConfigV2()) {
                val sdkAnalyticConfigV2 = response.sdkAnalyticConfigV2
                val monitors = sdkAnalyticConfigV2.monitorsList.map { b2_2.b(it) }
                val readers = sdkAnalyticConfigV2.readersList.map { b2_2.c(it) }
                val scope = response.extras.private
                val bpk = sdkAnalyticConfigV2.bpk.value

                BidMachineAnalytics.configure(
                    context,
                    AnalyticsConfig(
                        newSessionId,
                        monitors,
                        readers,
                        bpk,
                        scope
                    )
                )

                // Analytics is first configured with the new id and then, if the id changed, again
                // with the old id. The same monitors, readers, bpk and scope are used both times.
                if (oldSessionId != newSessionId) {
                    //notify old session id to analytics
                    BidMachineAnalytics.configure(
                        context,
                        AnalyticsConfig(
                            oldSessionId,
                            monitors,
                            readers,
                            bpk,
                            scope
                        )
                    )
                }
            }
        }
        sdkCore.assetCacheInitializer.configure(context, response)

        // keep the stored BMIFV session TTL in sync with the value from the init response
        val bmifvStore = sdkCore.bmifvStore
        val bmifvTtlSessions = response.bmifvTtlSessions
        val previous = bmifvStore.ttlSessions
        // A negative TTL from the response is clamped to 0, so -3 is treated as 0.
        val max = Math.max(bmifvTtlSessions, 0)
        // When the clamped value equals the stored one, no counter or preference is touched.
        if (max != previous) {
            bmifvStore.ttlSessions = max
            if (max > 0) {
                // Going from 0 to a positive TTL sets the remaining count to the full value.
                if (previous == 0) {
                    BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, max)
                } else if (max < previous) {
                    val preferences = BidMachineSharedPreferenceKt
                    preferences.decreaseBMIFVTtlSessionCountRemaining(context, previous - max)
                    if (max > 0 && preferences.getBMIFVTtlSessionCountRemaining(context) <= 0) {
                        bmifvStore.bmifv = preferences.generateBMIFV(context, max)
                    }
                } else {
                    // If the TTL grows, say from 4 to 10, the remaining count rises by 6.
                    BidMachineSharedPreferenceKt.increaseBMIFVTtlSessionCountRemaining(context, max - previous)
                }
            } else {
                // A TTL of 0 sets the remaining count to 0.
                BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, 0)
            }
            // The new TTL is recorded after the counters are adjusted.
            BidMachineSharedPreferenceKt.setLastBMIFVTtlSessionCount(context, max)
        }

        // A null mode removes the stored key. Otherwise the mode's code is written under it.
        if (mode == null) {
            StoreEditor.remove(StoreProvider.get(context), "restriction_mode")
        } else {
            StoreEditor.put(StoreProvider.get(context), "restriction_mode", mode.code())
        }
        // STRICT mode also writes null under "ua".
        if (mode == RestrictionMode.STRICT) {
            StoreEditor.put(StoreProvider.get(context), "ua", null)
        }
    }

    override fun then(task: Task<Any>): Any {
        // In this role the fields hold the fetch handler, the ID and token tasks, a Date and a
        // header map.
        val installations = owner as FetchHandler
        @Suppress("UNCHECKED_CAST")
        val installationIdTask = currentSessionId as Task<String>
        @Suppress("UNCHECKED_CAST")
        val installationTokenTask = initResponse as Task<InstallationToken>
        val creationTime = initResponseSessionId as java.util.Date
        @Suppress("UNCHECKED_CAST")
        val customHeaders = restrictionMode as HashMap<String, String>

        // The ID task is checked before the token task, so an ID failure is the one reported,
        // wrapping that task's exception.
        if (!installationIdTask.isSuccessful) {
            return com.google.android.gms.tasks.Tasks.forException<Any>(
                ConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.exception
                )
            )
        }
        if (!installationTokenTask.isSuccessful) {
            return com.google.android.gms.tasks.Tasks.forException<Any>(
                ConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    installationTokenTask.exception
                )
            )
        }

        try {
            val responseCustomHeaders = installations.createFetch(
                installationIdTask.result,
                installationTokenTask.result.token,
                creationTime,
                customHeaders
            )

            // Status 0 stores the fetched configs in defaultConfigsCache and chains onto it on the
            // owner's executor. Any other status is returned as an already-completed task without
            // caching.
            return if (responseCustomHeaders.status == 0) {
                installations.defaultConfigsCache.put(responseCustomHeaders.fetchedConfigs)
                    .onSuccessTask(
                        installations.executor,
                        com.my.target.nativeads.a_2(responseCustomHeaders, 25)
                    )
            } else {
                com.google.android.gms.tasks.Tasks.forResult(responseCustomHeaders)
            }
        } catch (e: ConfigException) {
            return com.google.android.gms.tasks.Tasks.forException<Any>(e)
        }
    }
}

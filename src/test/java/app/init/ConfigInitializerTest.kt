/*
 * ConfigInitializer is used two ways here. Run with an SdkCore and an InitResponse, it updates the
 * BMIFV session TTL and its remaining count, stores the restriction mode code and removes the
 * stored "ua". Built from a FetchHandler, an installation ID task and a token task, its then
 * continuation either fails with ConfigClientException or puts the fetched configs in the
 * handler's cache.
 */
package app.init

import android.content.Context
import com.google.android.gms.tasks.Tasks
import configerror.ConfigClientException
import io.bidmachine.BidMachineSharedPreferenceKt
import io.bidmachine.SdkCore
import io.bidmachine.protobuf.InitResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import privacy.PrivacyRestrictionMode
import settings.preferences
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ConfigInitializerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun shrinkingTheBmifvTtlLowersTheRemainingCount() {
        val core = SdkCore()
        // The starting state is a TTL of 10 with 9 sessions remaining, and the response cuts the
        // TTL to 4.
        core.bmifvStore.ttlSessions = 10
        BidMachineSharedPreferenceKt.setBMIFVTtlSessionCountRemaining(context, 9)
        // "ua" is stored first so that its removal can be seen.
        context.preferences.edit().putString("ua", "agent").commit()
        ConfigInitializer(core, null, InitResponse(bmifvTtlSessions = 4), null, PrivacyRestrictionMode.STRICT).execute(context)
        // The remaining count must drop from 9 to 3 when the TTL shrinks from 10 to 4.
        assertEquals(3, BidMachineSharedPreferenceKt.getBMIFVTtlSessionCountRemaining(context))
        assertEquals(4, core.bmifvStore.ttlSessions)
        assertEquals(PrivacyRestrictionMode.STRICT.code(), context.preferences.getInt("restriction_mode", -1))
        assertNull(context.preferences.getString("ua", null))
    }

    @Test
    fun fetchFailsWhenTheInstallationIdDoes() {
        // The executor runs each task inline, so tasks finish synchronously. The fetch lambda
        // throws if it is ever called, which shows that a failed installation ID stops the flow
        // before any fetch.
        val handler = FetchHandler({ it.run() }, FetchHandler.ConfigsCache()) { _, _, _, _ -> error("not reached") }
        val failed = ConfigInitializer(handler, Tasks.forException<String>(IllegalStateException("offline")),
            Tasks.forResult(authtoken.InstallationToken("t")), Date(), HashMap<String, String>()).then(Tasks.forResult(Any()))
        val e = (failed as com.google.android.gms.tasks.Task<*>).exception as ConfigClientException
        assertEquals("Firebase Installations failed to get installation ID for fetch.", e.message)
    }

    @Test
    fun fetchedConfigsGoToTheCache() {
        val cache = FetchHandler.ConfigsCache()
        // The fetch lambda echoes the token it receives, so the cached text shows which token was
        // passed through.
        val handler = FetchHandler({ it.run() }, cache) { _, token, _, _ -> FetchHandler.FetchResponse(0, "configs for $token") }
        ConfigInitializer(handler, Tasks.forResult("id"), Tasks.forResult(authtoken.InstallationToken("t")), Date(), HashMap<String, String>())
            .then(Tasks.forResult(Any()))
        assertEquals("configs for t", cache.configs)
    }
}

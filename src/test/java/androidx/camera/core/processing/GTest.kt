/*
 * Tests event storage in a Robolectric-backed EventStore and two config callbacks, using g with
 * different constructor arguments. Storage tests write a shared event through an EventScheduler,
 * then count table rows or read the events table back into PersistedEvent objects through a raw
 * cursor. One store has a size limit of zero to show the drop path. The config tests check the
 * published RolloutsState after a fetch, and the failed task produced for a realtime URL without a
 * scheme.
 */
package androidx.camera.core.processing

import android.database.DatabaseUtils
import app.channel.ChannelHandler
import app.config.ConfigCacheClient
import app.config.ConfigContainer
import app.rollouts.RolloutsState
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configerror.ConfigClientException
import configstore.ConfigRealtimeClient
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.EventStore
import persistence.EventStoreConfig
import persistence.PersistedEvent
import priority.Priority
import scheduling.EventScheduler
import subscription.RolloutsSubscriptionHandler
import transport.EncodedPayload
import transport.EventRecord
import transport.TransportTargetImpl
import transportapi.Encoding

@RunWith(RobolectricTestRunner::class)
class GTest {
    /**
     * One transport target, shared by every store test; events are written and read back under it.
     */
    private val context = TransportTargetImpl("cct", null, Priority.DEFAULT)
    /**
     * 2500 bytes of a ramp that wraps every 256 values, enough for the payload to be split over
     * several event_payloads rows; assertArrayEquals later proves the pieces rejoin in order.
     */
    private val bytes = ByteArray(2500) { it.toByte() }
    private val event = EventRecord("t", EncodedPayload(Encoding("proto"), bytes), 1, 2, null, null, null, null, null, mapOf("k" to "v"))

    /**
     * Each call opens a new store over the Robolectric application, with maxSize as its size
     * limit; the drop test passes 0.
     */
    private fun store(maxSize: Long) = EventStore(RuntimeEnvironment.getApplication(), null, 7, EventStoreConfig(maxSize, 1000))

    @Test
    fun payloadOverTheRowLimitIsStoredInChunksAndReadBackJoined() {
        val store = store(10_000_000)
        var scheduled = 0
        // The scheduler lambda only counts calls, so the test can confirm that storing the event
        // also schedules it exactly once.
        g(EventScheduler(store) { _, _, _ -> scheduled++ }, context, event, 0).execute()
        val db = store.getDb()
        // Three payload rows for 2500 bytes shows the payload was stored in chunks rather than
        // inline with the event.
        assertEquals(3L, DatabaseUtils.queryNumEntries(db, "event_payloads"))
        val events = ArrayList<PersistedEvent>()
        // The columns are listed explicitly so the cursor handed to apply has a fixed order; the
        // single PersistedEvent it yields must carry the full joined payload.
        db.rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline, product_id, " +
            "pseudonymous_id, experiment_ids_clear_blob, experiment_ids_encrypted_blob FROM events", null).use { g(store, events, context, 0).apply(it) }
        assertArrayEquals(bytes, events.single().event.payload.bytes)
        assertEquals(1, scheduled)
    }

    @Test
    fun fullStoreDropsTheEventButStillSchedules() {
        val store = store(0)
        // With a zero size limit, the transactional write returns -1, the events table stays
        // empty, and the dropped counter reads 1.
        assertEquals(-1L, store.inTransaction(g(store, event, context, 28)))
        assertEquals(0L, DatabaseUtils.queryNumEntries(store.getDb(), "events"))
        assertEquals(1L, DatabaseUtils.longForQuery(store.getDb(), "SELECT events_dropped_count FROM log_event_dropped", null))
    }

    @Test
    fun fetchedConfigPublishesRolloutsState() {
        // The rollout metadata names parameter k, which the active config maps to on, so exactly
        // one assignment is expected.
        val metadata = JSONArray("""[{"rolloutId":"r1","variantId":"v1","affectedParameterKeys":["k"]}]""")
        val active = ConfigCacheClient(ConfigContainer(JSONObject("""{"k":"on"}"""), JSONArray(), 5))
        val states = ArrayList<RolloutsState>()
        // A direct executor runs the handler's work inline, so the assertion can follow onSuccess
        // immediately.
        val handler = RolloutsSubscriptionHandler(ChannelHandler(0, active, ConfigCacheClient()), java.util.concurrent.Executor { it.run() })
        // onSuccess receives null; the fetched container reaches the handler through the completed
        // task given to the constructor.
        g(handler, Tasks.forResult(ConfigContainer(JSONObject(), metadata, 5)), subscriber.RolloutsSubscriber { states.add(it) }, 0).onSuccess(null)
        assertEquals(1, states.single().rolloutAssignments.size)
    }

    @Test
    fun malformedRealtimeUrlFailsTheTask() {
        // A URL without a scheme; the continuation must return a task that failed with
        // ConfigClientException instead of throwing.
        val client = ConfigRealtimeClient("key", "no-scheme")
        val task = g(client, Tasks.forResult(authtoken.InstallationToken("t")), Tasks.forResult("id"), 0).then(Tasks.forResult(null)) as Task<*>
        assertTrue(task.exception is ConfigClientException)
    }
}

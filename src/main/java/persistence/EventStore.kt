/*
 * Owns the SQLite database of transport events through a private SQLiteOpenHelper that creates
 * five tables when the database is first made. Callers reach the database through getDb, or
 * through inTransaction, which runs a DatabaseFunction inside one transaction. recordDroppedEvent
 * keeps one drop counter per log source and reason, and the companion finds a transport context's
 * row id by backend name, priority code and Base64 extras.
 */
package persistence

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import drops.DropReason
import transport.TransportTargetImpl
import transportapi.Encoding

/** The transport events database [name] at schema [version]. */
class EventStore @JvmOverloads constructor(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val version: Int,
    @JvmField val config: EventStoreConfig = EventStoreConfig(),
) {
    /**
     * onCreate runs only when the database file does not exist yet; the helper opens the file on
     * the first getDb call, not at construction.
     */
    private val helper = object : SQLiteOpenHelper(context, name, null, version) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, " +
                    "timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, " +
                    "num_attempts INTEGER NOT NULL, payload_encoding TEXT, inline BOOLEAN NOT NULL DEFAULT 1, product_id INTEGER, " +
                    "pseudonymous_id TEXT, experiment_ids_clear_blob BLOB, experiment_ids_encrypted_blob BLOB)"
            )
            // event_metadata rows point at events through event_id, but no foreign key is
            // declared, so nothing in the schema keeps the two tables consistent.
            db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)")
            db.execSQL(
                "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, " +
                    "next_request_ms INTEGER NOT NULL, extras TEXT)"
            )
            // The composite key lets each sequence number appear once per event.
            db.execSQL(
                "CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, " +
                    "PRIMARY KEY (sequence_num, event_id))"
            )
            // The composite key gives one counter row per (log_source, reason) pair, which
            // recordDroppedEvent depends on when it updates before inserting.
            db.execSQL(
                "CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, " +
                    "events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun getDb(): SQLiteDatabase = helper.writableDatabase

    /** Runs [function] on the database in one transaction and returns its answer. */
    fun inTransaction(function: DatabaseFunction): Any? {
        val db = getDb()
        // If function throws, setTransactionSuccessful is skipped, so endTransaction in the
        // finally block rolls the work back before the exception propagates.
        db.beginTransaction()
        try {
            val result = function.apply(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    /** Adds [count] to the dropped-event count of [logSource] for [reason]. */
    fun recordDroppedEvent(count: Long, reason: DropReason, logSource: String) {
        val db = getDb()
        // The reason is stored as its enum ordinal, so reordering DropReason would change what
        // existing rows mean.
        val args = arrayOf(logSource, reason.ordinal.toString())
        // This tries to add to an existing counter first: a row holding 3 becomes 5 when count is
        // 2.
        val updated = db.compileStatement(
            "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?"
        ).use { it.run {
            bindLong(1, count)
            bindString(2, args[0])
            bindString(3, args[1])
            executeUpdateDelete()
        } }
        // No row matched, so this is the pair's first drop, and a new row starts at count itself,
        // for example 3.
        if (updated == 0) {
            db.insert("log_event_dropped", null, ContentValues().apply {
                put("log_source", logSource)
                put("reason", reason.ordinal)
                put("events_dropped_count", count)
            })
        }
    }

    companion object {
        const val DATABASE_VERSION = 7

        @JvmField
        val defaultEncoding = Encoding("proto")

        /** The row id of [context] in transport_contexts, or null when it has none. */
        @JvmStatic
        fun getTransportContextId(db: SQLiteDatabase, context: TransportTargetImpl): Long? {
            // Extras are compared as Base64 text with default flags, so they must be encoded the
            // same way when stored.
            val extras = context.extras?.let { android.util.Base64.encodeToString(it, 0) }
            // SQL "=" never matches NULL, so contexts without extras need "is null" instead of a
            // placeholder.
            val selection = "backend_name = ? and priority = ? and " + if (extras == null) "extras is null" else "extras = ?"
            // listOfNotNull drops the null extras, so the argument count matches the placeholders:
            // two without extras, three with them.
            val args = listOfNotNull(context.backendName, priority.PriorityCodes.toInt(context.priority).toString(), extras)
            db.query("transport_contexts", arrayOf("_id"), selection, args.toTypedArray(), null, null, null).use {
                // Only the first matching row is read, and the use block closes the cursor.
                return if (it.moveToNext()) it.getLong(0) else null
            }
        }
    }
}

/** The store's size limits. */
class EventStoreConfig @JvmOverloads constructor(
    @JvmField val maxStorageSizeInBytes: Long = 10L * 1024 * 1024,
    @JvmField val maxBlobByteSizePerRow: Int = 80 * 1024,
)

/** A stored event with its row id and transport context. */
class PersistedEvent(@JvmField val id: Long, @JvmField val context: TransportTargetImpl, @JvmField val event: transport.EventRecord)

/** Work done with the open database (or a cursor) inside the store. */
fun interface DatabaseFunction {
    /**
     * inTransaction passes the open SQLiteDatabase here and returns whatever this returns.
     */
    fun apply(value: Any?): Any?
}

package store

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The stored events of the transport runtime. */
interface EventRecords

/** The event store in SQLite; `transport_contexts` keeps each backend's next allowed call time. */
class SqlEventRecords(context: Context, name: String? = "com.google.android.datatransport.events") : EventRecords {
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, " +
                    "priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun getDb(): SQLiteDatabase = helper.writableDatabase
}

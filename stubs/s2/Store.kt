// Stand-ins for shrunk datatransport event-store classes (not on Maven Central): the store (h: config e,
// page query p, database m, id list t, mark r, run s), its function (f), persisted events (b_2: id a, context b,
// event c with builder c()/b/c) and metadata pairs (g). They hold what they are given; the store has no rows.
package s2

import android.database.sqlite.SQLiteDatabase

interface f {
    fun apply(db: Any?): Any?
}

open class h(@JvmField val e: Config, private val database: SQLiteDatabase? = null) {
    class Config(@JvmField val b_4: Int)

    open fun p(db: SQLiteDatabase, context: l2.k_2, limit: Int): ArrayList<Any?> = ArrayList()
    open fun m(): SQLiteDatabase = database!!
    open fun r(id: Long, reason: o2.c_2, name: String?): Any = Unit
    open fun s(task: Any?): Any = Unit

    companion object {
        @JvmStatic
        fun t(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")
    }
}

open class b_2(@JvmField val a: Long, @JvmField val b: l2.k_2?, @JvmField val c: Event)

open class Event(@JvmField val metadata: Map<String?, String?> = emptyMap()) {
    open fun c(): Builder = Builder(LinkedHashMap(metadata))

    class Builder(private val metadata: MutableMap<String?, String?>) {
        fun b(name: String?, value: String?): Builder = apply { metadata[name] = value }
        fun c(): Event = Event(metadata)
    }
}

class g(@JvmField val a: String?, @JvmField val b: String?)

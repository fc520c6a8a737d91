/*
 * Plays the role of many different callback interfaces, so one object can be registered wherever
 * any of them is expected. The interface method the caller invokes decides which override runs;
 * kind then picks a branch only inside invoke, the track a(...) override, onComplete, the listener
 * a(...) override and execute. The apply override reads a page of stored events from SQLite and
 * attaches each event's name and value pairs from the event_metadata table. The first and second
 * fields carry whatever that branch needs, and each override casts them to its own types.
 */
package app.dispatch3

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.maticoo.sdk.video.exo.C0
import com.maticoo.sdk.video.exo.W0
import com.maticoo.sdk.video.exo.source.T
import com.maticoo.sdk.video.exo.video.y

import io.bidmachine.NetworkAdUnit

import og.z

import pk.b_2

import yads.c24
import yads.d03
import yads.e03
import yads.f24
import yads.ge_2
import yads.i55
import yads.ie
import yads.im0
import yads.j73
import yads.nh0
import yads.oi5
import yads.s42
import yads.wy4
import yads.z14

/** Shared callback; [kind] selects which captured values are used and how. */
class CaseDispatcher(val kind: Int, val first: Any?, val second: Any?) :
    d03, e03, wy4, com.maticoo.sdk.video.exo.trackselection.m_2, b_2, yf.d_2<Any?>, OnCompleteListener<Any?>,
    t2.b_2, s2.f, com.maticoo.sdk.video.exo.util.q_2, com.maticoo.sdk.video.exo.util.r_2 {
    /**
     * Kind 1 is not listed, so it falls to the else branch together with every other unmatched
     * kind, using the c24 overload.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> nh0.a(first as ge_2, second as z14, listener as ie)
            2 -> nh0.a(first as ge_2, second as im0, listener as ie)
            3 -> nh0.a(first as ge_2, second as i55, listener as ie)
            4 -> nh0.a(first as ge_2, second as j73, listener as ie)
            5 -> nh0.a(first as ge_2, second as oi5, listener as ie)
            else -> nh0.a(first as ge_2, second as c24, listener as ie)
        }
    }

    /**
     * Ignores kind; first must be the nh0 receiver and second an f24.
     */
    override fun a(listener: Any?, flags: s42) {
        (first as nh0).a(second as f24, listener as ie, flags)
    }

    override fun a(
        index: Int, group: T, support: IntArray
    ): List<*> {
        // Kind 8 passes second as an IntArray, and any other kind passes it as a nullable String
        // to the same helper name.
        return when (kind) {
            8 -> com.maticoo.sdk.video.exo.trackselection.p_2.a(
                first as com.maticoo.sdk.video.exo.trackselection.h, second as IntArray, index, group, support
            )
            else -> com.maticoo.sdk.video.exo.trackselection.p_2.a(
                first as com.maticoo.sdk.video.exo.trackselection.h, second as String?, index, group, support
            )
        }
    }

    /**
     * Ignores kind; the entry's a and b fields go to the target together with the z value.
     */
    override fun accept(target: Any?) {
        val entry = first as hg.f
        val value = second as z
        (target as og.h0_2).g(entry.a, entry.b, value)
    }

    override fun apply(db: Any?): Any? {
        val store = first as s2.h
        val context = second as l2.k_2
        val database = db as SQLiteDatabase
        val config = store.e
        // The first query takes up to config.b_4 events for the context's own priority.
        val events = store.p(database, context, config.b_4)
        // Fill the remaining page with events of the other priorities
        for (priority in i2.d_2.values()) {
            // The context's own priority was already fetched above, so it is skipped here.
            if (priority != context.c) {
                // Worked case: if b_4 is 10 and the first query returned 7 events, this priority
                // is asked for 3; once the page is full, remaining hits 0 and the loop stops.
                val remaining = config.b_4 - events.size
                if (remaining <= 0) {
                    break
                }
                events.addAll(store.p(database, context.b(priority), remaining))
            }
        }
        val metadata = HashMap<Long, MutableSet<s2.g>>()
        // Event ids are Longs appended directly, so ids 4, 9 and 12 yield "event_id IN (4,9,12)".
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            builder.append((events[i] as s2.b_2).a)
            if (i < events.size - 1) {
                builder.append(',')
            }
        }
        builder.append(')')
        val cursor: Cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), builder.toString(),
            null, null, null, null
        )
        try {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // Rows are grouped by event id, creating each event's set on the first row seen
                // for that id.
                var set = metadata[id]
                if (set == null) {
                    set = HashSet()
                    metadata[id] = set
                }
                set.add(s2.g(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            // The cursor is closed in finally, so a failure while reading rows still releases it.
            cursor.close()
        }
        // Rebuild each event that has metadata with its name/value pairs attached
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as s2.b_2
            val id = event.a
            // Events with no metadata rows stay in the list unchanged.
            if (!metadata.containsKey(id)) {
                continue
            }
            val eventBuilder = event.c.c()
            for (item in metadata[id]!!) {
                eventBuilder.b(item.a, item.b)
            }
            val eventContext = event.b
            val rebuilt = eventBuilder.c()
            // The rebuilt event keeps the original id and context and replaces the old entry in
            // place, so list order is preserved.
            iterator.set(s2.b_2(id, eventContext, rebuilt))
        }
        // The list returned is the one built above, now holding the rebuilt entries.
        return events
    }

    /**
     * Ignores kind; second is formatted with %s, so a null shows as "null".
     */
    override fun get(): Any? {
        return String.format(
            "reserveGAMAd (networkAdUnitId - %s, %s)", (first as NetworkAdUnit).id, second
        )
    }

    override fun onComplete(task: Task<Any?>) {
        val callback = first as ll.c_2
        when (kind) {
            // On success these kinds report the fixed Unit and drop the task result. In every
            // kind, a failure goes to ol.e.c with the task's exception.
            12, 13, 14, 16, 17 -> if (task.isSuccessful) {
                callback.invoke(vl.m_2(Unit))
            } else ol.e.c(callback, task.exception)

            else ->
                if (task.isSuccessful) {
                    // All remaining kinds hand the task's own result to the callback.
                    callback.invoke(vl.m_2(task.result))
                } else ol.e.c(callback, task.exception)
        }
    }

    override fun a(listener: Any?) {
        val eventTime = first as com.maticoo.sdk.video.exo.analytics.a_2
        val target = listener as com.maticoo.sdk.video.exo.analytics.c_2
        // Kind 27 has no branch of its own and takes the else path, as does every other unmatched
        // kind.
        when (kind) {
            22 -> com.maticoo.sdk.video.exo.analytics.e.a(eventTime, second as List<*>, target)
            23 -> com.maticoo.sdk.video.exo.analytics.e.a(eventTime, second as com.maticoo.sdk.video.exo.w0_2, target)
            24 -> com.maticoo.sdk.video.exo.analytics.e.a(eventTime, second as com.maticoo.sdk.video.exo.y0, target)
            25 -> com.maticoo.sdk.video.exo.analytics.e.a(eventTime, second as y, target)
            26 -> com.maticoo.sdk.video.exo.analytics.e.a(eventTime, second as W0, target)
            28 -> com.maticoo.sdk.video.exo.analytics.e.a(eventTime, second as com.maticoo.sdk.video.exo.text.d_2, target)
            else -> com.maticoo.sdk.video.exo.analytics.e.a(eventTime, second as com.maticoo.sdk.video.exo.j0_2, target)
        }
    }

    override fun execute(): Any? {
        when (kind) {
            19 -> {
                val store = (first as r2.f).c as s2.h
                val iterable = second as Iterable<*>
                // An empty iterable issues no statement at all; use closes the compiled statement
                // even if execute throws.
                if (iterable.iterator().hasNext())
                    store.m().compileStatement(
                        "DELETE FROM events WHERE _id in ${s2.h.t(iterable)}"
                    ).use { it.execute() }
            }

            else -> {
                val scheduler = first as r2.f
                // Each entry's Int value is widened to Long and passed to r together with its
                // String key and INVALID_PAYLOD; scheduler.i is read again for every entry.
                for ((key, value) in second as HashMap<*, *>) {
                    val store = scheduler.i
                    (store as s2.h).r(
                        (value as Int).toLong(), o2.c_2.INVALID_PAYLOD, key as String?
                    )
                }
            }
        }
        // Both branches report null to the caller.
        return null
    }

    /**
     * Ignores kind; flags are forwarded unchanged.
     */
    override fun a(
        listener: Any?, flags: com.maticoo.sdk.video.exo.util.n_2
    ) {
        (first as com.maticoo.sdk.video.exo.analytics.e).a(
            second as C0, listener as com.maticoo.sdk.video.exo.analytics.c_2, flags
        )
    }
}

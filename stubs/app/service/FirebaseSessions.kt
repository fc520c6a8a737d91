// Stand-ins for Firebase Sessions classes shrunk into app.service (a1_2 the data source, c1 and p0_2 update
// steps, e1_2 the session details holder, h0_2 the session data, r0_2 the repository, w0_2 the lifecycle
// listener). They only hold what they are given.
package app.service

import androidx.datastore.core.DataStore
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

enum class a1_2 { FALLBACK }

class c1(val details: e1_2, completion: Any?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(current: Any?): Any? = current
}

class p0_2(repo: r0_2, val details: Any?, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

class r0_2(val e_3: CoroutineContext = EmptyCoroutineContext)

class w0_2

class h0_2(val a: Any?) {
    companion object {
        @JvmStatic
        fun a(data: h0_2, details: Any?, second: Any?, third: Any?, mask: Int): h0_2 = h0_2(details)
    }
}

class e1_2(val e_3: DataStore<*>, val c: Any?) {
    val b = Generator()

    @Volatile
    var h: Any? = null

    /** Whether [data] may start a fallback session. */
    fun e(data: h0_2): Boolean = true

    class Generator {
        fun a(previous: Any?): Details = Details(previous)
    }

    class Details(val a: Any?)

    companion object {
        @JvmStatic
        fun a(details: e1_2, id: Any?, source: a1_2) {}
    }
}

/*
 * Exercises a_2 with different constructor arguments and integers. A CorruptionException must
 * become a first SessionData, a locked Mutex must end up unlocked, and a descriptor element must
 * format as its name followed by its type. Every case calls invoke once and checks the returned
 * value or the object's state.
 */
package androidx.camera.core.impl.utils

import androidx.datastore.core.CorruptionException
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sessions.SessionData
import sessions.SessionDataSerializer
import sessions.SessionGenerator
import java.io.InputStream
import java.io.OutputStream

@RunWith(RobolectricTestRunner::class)
class A2Test {
    @Test
    fun corruptSessionDataIsReplacedWithAFirstSession() {
        // Only the generator is given a value; reads and writes do nothing and the default is
        // Unit.
        val serializer = object : SessionDataSerializer {
            override val generator = SessionGenerator { 5 }
            override val defaultValue: Any = Unit
            override suspend fun readFrom(input: InputStream): Any = Unit
            override suspend fun writeTo(t: Any, output: OutputStream) {}
        }
        val data = a_2(serializer, 18).invoke(CorruptionException("bad")) as SessionData
        // A replacement first session has index 0, and its session id is also recorded as
        // firstSessionId.
        assertEquals(0, data.sessionDetails.sessionIndex)
        assertEquals(data.sessionDetails.sessionId, data.sessionDetails.firstSessionId)
    }

    @Test
    fun lockReleaseAndElementFormat() {
        val mutex = Mutex(locked = true)
        // The argument is ignored; the assertion only checks that the mutex, created locked, has
        // been released.
        a_2(mutex, 8).invoke("ignored")
        assertFalse(mutex.isLocked)
        // The report has one element, id, with an Int descriptor, so index 0 renders as the name,
        // a colon and kotlin.Int.
        val report = jn.ReportAction(arrayOf("id"), arrayOf(Int.serializer().descriptor))
        assertEquals("id: kotlin.Int", a_2(report, 25).invoke(0))
    }
}

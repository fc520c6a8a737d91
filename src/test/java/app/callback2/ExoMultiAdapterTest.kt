package app.callback2

import android.database.MatrixCursor
import android.util.Base64
import app.transport.EventContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import v2.Priorities

@RunWith(RobolectricTestRunner::class)
class ExoMultiAdapterTest {
    @Test
    fun kind12MapsEventRowsAndOtherKindsReportRows() {
        val cursor = MatrixCursor(arrayOf("_id", "backend_name", "priority", "extras")).apply {
            addRow(arrayOf<Any?>(1, "cct", 2, Base64.encodeToString(byteArrayOf(7), Base64.DEFAULT)))
            addRow(arrayOf<Any?>(2, "log", 0, null))
        }
        val contexts = ExoMultiAdapter(12).apply(cursor) as List<*>
        val first = contexts[0] as EventContext
        assertEquals("cct", first.backendName)
        assertEquals(Priorities.HIGHEST, first.priority)
        assertTrue(byteArrayOf(7).contentEquals(first.extras))
        assertEquals(null, (contexts[1] as EventContext).extras)
        cursor.moveToPosition(-1)
        assertEquals(true, ExoMultiAdapter(3).apply(cursor))
        val nameless = MatrixCursor(arrayOf("_id", "backend_name", "priority", "extras")).apply { addRow(arrayOf<Any?>(1, null, 0, null)) }
        assertEquals("Null backendName", runCatching { ExoMultiAdapter(12).apply(nameless) }.exceptionOrNull()!!.message)
    }
}

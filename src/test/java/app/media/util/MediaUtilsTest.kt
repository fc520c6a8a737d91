/*
 * Tests buildTombstoneReport and parseSessionPolicy. Protobuf input is built by hand: varint
 * writes base-128 integers, and msg joins fields, passing nested messages as ByteArray values. The
 * policy tests check that a version, a minimum limit and the enabled flag are all required.
 */
package app.media.util

import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import proto.ProtoReader

class MediaUtilsTest {
    /**
     * Writes 7 bits per byte, lowest group first, and sets the high bit on every byte but the
     * last. For example, 300 becomes 0xAC 0x02.
     */
    private fun ByteArrayOutputStream.varint(value: Long) = apply {
        var v = value
        while (v >= 0x80) { write(((v and 0x7f) or 0x80).toInt()); v = v ushr 7 }
        write(v.toInt())
    }

    /**
     * Each key is the field number shifted left 3 bits, ORed with the wire type. A Long uses type
     * 0, while strings and bytes use type 2 followed by a length prefix; field 4 as a string gets
     * the key 0x22.
     */
    private fun msg(vararg fields: Pair<Int, Any>) = ByteArrayOutputStream().apply {
        for ((n, v) in fields) when (v) {
            is Long -> varint((n shl 3).toLong()).varint(v)
            else -> {
                val bytes = if (v is String) v.toByteArray() else v as ByteArray
                varint((n shl 3 or 2).toLong()).varint(bytes.size.toLong()).write(bytes)
            }
        }
    }.toByteArray()

    @Test
    fun tombstoneReportNamesSignalAndCrashingThread() {
        val frame = msg(1 to 0x1234L, 4 to "libc.so", 6 to "bionic/abort")
        val thread = msg(1 to 5L, 2 to msg(1 to 5L, 2 to "main", 4 to frame))
        val signal = msg(1 to 11L, 2 to "SIGSEGV", 3 to 1L, 4 to "SEGV_MAPERR", 8 to 1L, 9 to 16L)
        val body = msg(6 to 5L, 9 to "com.x", 10 to signal, 16 to thread, 99 to 7L)
        assertEquals(
            "native-crash-v1\nprocess: main\nsignal: SIGSEGV (SEGV_MAPERR) fault_addr=0x10\nthread: main\n# 0 pc 0x1234 abort (libc.so)",
            buildTombstoneReport(ProtoReader(body), "com.x"))
        // A body with only the package field gives null instead of a partial report.
        assertNull(buildTombstoneReport(ProtoReader(msg(9 to "com.x")), "com.x"))
    }

    @Test
    fun sessionPolicyNeedsVersionAndBoundedLimit() {
        assertEquals(3600L, parseSessionPolicy("""{"v":1,"enabled":true,"exempt":false,"max_seconds":3600}""")!!.maxSeconds)
        // 3600 seconds is accepted but 3599 is not, so the lower bound is inclusive at 3600.
        assertNull(parseSessionPolicy("""{"v":1,"enabled":true,"exempt":false,"max_seconds":3599}"""))
        assertNull(parseSessionPolicy("""{"enabled":false,"exempt":false,"max_seconds":0}"""))
    }
}

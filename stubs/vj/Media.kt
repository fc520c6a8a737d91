// Stand-ins for the Mobile Ads SDK's media file cache (obfuscated vj): the cache manager (o_2), the
// metadata manager (q_2) with its log, a log message (h) and a file's metadata record (p_2, d = use count).
package vj

import java.io.File
import java.util.Date

class o_2 {
    fun e(key: Any?): Any? = Result.success(key)

    companion object {
        @JvmStatic
        fun b(manager: o_2): Remover = Remover(manager)
    }

    class Remover(private val manager: o_2) {
        fun c(file: File): Any? {
            return Unit
        }
    }
}

class h(val file: File, val kind: Int)

class p_2(val file: File, val d: Long, val lastUsed: Date?) {
    companion object {
        @JvmStatic
        fun a(record: p_2, file: File?, uses: Long, size: Long, created: Long, lastUsed: Date?, mask: Int): p_2 =
            p_2(file ?: record.file, uses, lastUsed)
    }
}

class q_2 {
    val records = HashMap<File, p_2>()
    val b = Log()

    fun c(file: File): Any? = records[file]

    fun e(record: p_2) {
        records[record.file] = record
    }

    class Log {
        fun b(tag: String, message: Any?) {}
    }
}

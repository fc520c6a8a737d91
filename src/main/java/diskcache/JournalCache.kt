package diskcache

import java.io.File
import java.io.FileWriter
import java.io.Writer

/**
 * A size-bounded cache index kept in an append-only journal: each write or removal adds a line, and
 * the journal is rewritten from the live entries once its redundant lines outnumber them.
 */
class JournalCache(private val journal: File, private val maxSize: Long) {
    private val entries = LinkedHashMap<String, Long>(0, 0.75f, true)
    private var size = 0L

    @JvmField var writer: Writer? = FileWriter(journal, true).buffered()
    @JvmField var opCount = 0

    @Synchronized
    fun put(key: String, length: Long) {
        size += length - (entries.put(key, length) ?: 0L)
        writer!!.append("CLEAN $key $length\n").flush()
        opCount++
    }

    /** Drops least recently used entries until the total fits in maxSize. */
    fun trimToSize() {
        while (size > maxSize) {
            val eldest = entries.entries.first()
            entries.remove(eldest.key)
            size -= eldest.value
            writer!!.append("REMOVE ${eldest.key}\n")
            opCount++
        }
        writer!!.flush()
    }

    fun needsRebuild() = opCount >= 2000 && opCount >= entries.size

    /** Rewrites the journal with one line per live entry. */
    fun rebuild() {
        writer?.close()
        journal.writeText(entries.entries.joinToString("") { "CLEAN ${it.key} ${it.value}\n" })
        writer = FileWriter(journal, true).buffered()
    }
}

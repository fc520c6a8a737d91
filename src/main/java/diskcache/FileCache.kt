package diskcache

import encoding.CacheKey
import io.bidmachine.a1_2
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.locks.ReentrantLock

/** A cache of files by key: [put] writes through the writer, [get] gives the stored file or null. */
interface FileCache {
    fun put(key: CacheKey, writer: a1_2)

    fun get(key: CacheKey): File?
}

/** The file name a key is stored under: the SHA-256 of the key's id, in hex. */
class KeyNames {
    fun nameFor(key: CacheKey): String =
        MessageDigest.getInstance("SHA-256").digest(key.id.toByteArray()).joinToString("") { "%02x".format(it) }
}

/** The lock of one file name and how many callers hold it. */
class WriteLock {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    var holders = 0
}

package diskstore

import java.io.File
import java.io.IOException

/**
 * Files by name in one directory, written through an editor: an edit writes a temporary file that
 * [completeEdit] moves into place; one edit per name at a time. [maxSize] is the size limit in bytes.
 */
class DiskStore private constructor(@JvmField val maxSize: Long, private val directory: File) {
    private val editing = HashSet<String>()

    /** A stored entry: its files. */
    class Value(@JvmField val files: Array<File>)

    class Editor(@JvmField val owner: Any, @JvmField val name: String, private val dirty: File) {
        @JvmField
        var committed = false

        fun file(): File = dirty

        @Throws(IOException::class)
        fun abort() = completeEdit(owner as DiskStore, this, false)
    }

    @Synchronized
    fun get(name: String): Value? = File(directory, name).takeIf { it.isFile }?.let { Value(arrayOf(it)) }

    @Synchronized
    fun edit(name: String): Editor? {
        if (!editing.add(name)) return null
        return Editor(this, name, File(directory, "$name.tmp"))
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun open(maxSize: Long, directory: File): DiskStore {
            if (!directory.isDirectory && !directory.mkdirs()) throw IOException("Cannot create $directory")
            return DiskStore(maxSize, directory)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun completeEdit(store: DiskStore, editor: Editor, success: Boolean) = synchronized(store) {
            store.editing.remove(editor.name)
            val dirty = editor.file()
            if (success && dirty.isFile) {
                if (!dirty.renameTo(File(store.directory, editor.name))) throw IOException("Cannot store ${editor.name}")
            } else {
                dirty.delete()
            }
        }
    }
}

/*
 * Tests a documents provider over the app's files directory. The root document id "/" lists the
 * files directory itself, and every other document is named by its absolute path. Each test gets a
 * provider that Robolectric builds and creates. The tests check the single root it reports, the
 * sizes and MIME types of a directory's children, and reading and deleting a file through the
 * content resolver. They also check that ids which resolve outside the files directory are
 * refused.
 */
package net.talnetia.app.service

import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsContract.Root
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class FilesProviderTest {
    /**
     * Built through Robolectric so that it has a Context; filesDir below comes from that context,
     * and every test writes its files there.
     */
    private val provider = Robolectric.buildContentProvider(FilesProvider::class.java).create().get()
    private val filesDir = provider.context!!.filesDir

    @Test
    fun rootIsTheAppLabel() {
        // queryRoots with a null projection must still fill the title, summary and document id
        // columns, and exactly one root is expected.
        provider.queryRoots(null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Talnetia", it.getString(it.getColumnIndexOrThrow(Root.COLUMN_TITLE)))
            assertEquals("Data", it.getString(it.getColumnIndexOrThrow(Root.COLUMN_SUMMARY)))
            assertEquals("/", it.getString(it.getColumnIndexOrThrow(Root.COLUMN_DOCUMENT_ID)))
        }
    }

    @Test
    fun listsOpensAndDeletesFiles() {
        val file = File(filesDir, "notes.txt").apply { writeText("hello") }
        File(filesDir, "sub").mkdir()
        val resolver = provider.context!!.contentResolver
        // The null is typed as a Bundle, so the call goes to the query-args form of query.
        resolver.query(DocumentsContract.buildChildDocumentsUri(AUTHORITY, "/"), null, null as android.os.Bundle?, null)!!.use {
            // Rows are keyed by display name, so the order in which the provider lists children
            // does not matter.
            val rows = HashMap<String, Pair<Long, String>>()
            while (it.moveToNext()) {
                rows[it.getString(it.getColumnIndexOrThrow(Document.COLUMN_DISPLAY_NAME))] =
                    it.getLong(it.getColumnIndexOrThrow(Document.COLUMN_SIZE)) to
                        it.getString(it.getColumnIndexOrThrow(Document.COLUMN_MIME_TYPE))
            }
            // 5 is the byte length of "hello"; a .txt file is expected with the generic binary
            // MIME type, not a text type.
            assertEquals(5L to "application/octet-stream", rows["notes.txt"])
            assertEquals(Document.MIME_TYPE_DIR, rows["sub"]!!.second)
        }
        // The document id here is the file's absolute path, not a path relative to the root id.
        val uri = DocumentsContract.buildDocumentUri(AUTHORITY, file.absolutePath)
        resolver.query(uri, null, null as android.os.Bundle?, null)!!.use {
            it.moveToFirst()
            val flags = it.getInt(it.getColumnIndexOrThrow(Document.COLUMN_FLAGS))
            // The flags must equal exactly write plus delete, so any added or missing flag fails
            // this check.
            assertEquals(Document.FLAG_SUPPORTS_WRITE or Document.FLAG_SUPPORTS_DELETE, flags)
        }
        resolver.openFileDescriptor(uri, "r")!!.use {
            assertEquals("hello", android.os.ParcelFileDescriptor.AutoCloseInputStream(it).reader().readText())
        }
        // A true result together with the file gone from disk shows the delete reaches the real
        // file.
        assertTrue(DocumentsContract.deleteDocument(resolver, uri))
        assertFalse(file.exists())
    }

    @Test
    fun refusesIdsOutsideFilesDir() {
        // The sibling's path starts with filesDir's path as a plain string, so only a check on
        // whole path components tells it apart.
        val sibling = File(filesDir.parentFile, filesDir.name + "2").apply { mkdirs() }
        // The three ids cover an absolute path elsewhere, a .. step out of filesDir, and that
        // sibling directory.
        for (id in listOf("/etc/passwd", "${filesDir.absolutePath}/../x", sibling.absolutePath)) {
            // runCatching captures what queryDocument throws, and the id is the assertion message,
            // so a failure names the id that got through.
            assertTrue(id, runCatching { provider.queryDocument(id, null) }.exceptionOrNull() is FileNotFoundException)
        }
    }

    private companion object {
        const val AUTHORITY = "net.talnetia.app.files"
    }
}

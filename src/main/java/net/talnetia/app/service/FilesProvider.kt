/*
 * Presents the app's private files directory to the system document picker as one root, using
 * absolute file paths as document IDs. queryRoots advertises that root with document ID "/", which
 * resolveDocument maps to filesDir. The query methods build rows through addFileRow, and
 * openDocument and deleteDocument act on the file that resolveDocument returns. Every document
 * method passes its ID through resolveDocument, which throws for IDs whose canonical path lies
 * outside filesDir.
 */
package net.talnetia.app.service

import android.database.Cursor
import android.database.MatrixCursor
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract.Document
import android.provider.DocumentsContract.Root
import android.provider.DocumentsProvider
import net.talnetia.app.R
import java.io.File
import java.io.FileNotFoundException

class FilesProvider : DocumentsProvider() {

    companion object {
        // Default columns for document queries
        private val DEFAULT_DOCUMENT_PROJECTION = arrayOf(
            Document.COLUMN_DOCUMENT_ID,
            Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE,
            Document.COLUMN_FLAGS,
            Document.COLUMN_SIZE
        )

        // Default columns for root queries
        private val DEFAULT_ROOT_PROJECTION = arrayOf(
            Root.COLUMN_ROOT_ID,
            Root.COLUMN_FLAGS,
            Root.COLUMN_ICON,
            Root.COLUMN_TITLE,
            Root.COLUMN_SUMMARY,
            Root.COLUMN_DOCUMENT_ID,
        )

        /**
         * MatrixCursor drops values for columns missing from the caller's projection, so this one
         * helper serves any projection. Every row reports write and delete support, directories
         * included, and any non-directory is typed as generic binary.
         */
        private fun addFileRow(cursor: MatrixCursor, file: File) {
            cursor.newRow().apply {
                // The absolute path doubles as the document ID, which resolveDocument reads back
                // with File(documentId).
                add(Document.COLUMN_DOCUMENT_ID, file.absolutePath)
                add(Document.COLUMN_DISPLAY_NAME, file.name)
                add(Document.COLUMN_SIZE, file.length())
                add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_WRITE or Document.FLAG_SUPPORTS_DELETE)
                add(
                    Document.COLUMN_MIME_TYPE,
                    if (file.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream",
                )
            }
        }
    }

    override fun onCreate(): Boolean {
        return true
    }

    /**
     * Any rejection throws FileNotFoundException, which the framework passes to the caller; the
     * root ID "/" maps straight to filesDir without the canonical check.
     */
    private fun resolveDocument(documentId: String): File {
        val base = context?.filesDir ?: throw FileNotFoundException("Parent directory not found")
        if (documentId == "/") return base
        val baseDir = base.canonicalFile
        val file = File(documentId)
        val resolved = file.canonicalFile
        // Canonical paths resolve ".." and symlinks, and the separator suffix stops a sibling such
        // as files2 from matching the prefix files; for example, filesDir/../shared_prefs
        // canonicalizes outside the base and is rejected.
        if (resolved != baseDir && !resolved.path.startsWith(baseDir.path + File.separator)) {
            throw FileNotFoundException("Document not found: $documentId")
        }
        return file
    }

    override fun openDocument(
        documentId: String,
        mode: String,
        signal: CancellationSignal?,
    ): ParcelFileDescriptor {
        val file = resolveDocument(documentId)
        val accessMode = ParcelFileDescriptor.parseMode(mode)
        return ParcelFileDescriptor.open(file, accessMode)
    }

    override fun deleteDocument(documentId: String) {
        // deleteRecursively also removes a directory's contents; any false result, including a
        // partial delete, becomes FileNotFoundException.
        if (!resolveDocument(documentId).deleteRecursively()) {
            throw FileNotFoundException("Failed to delete document: $documentId")
        }
    }

    override fun queryChildDocuments(
        parentDocumentId: String,
        projection: Array<String>?,
        sortOrder: String?,
    ): Cursor {
        val result = MatrixCursor(projection ?: DEFAULT_DOCUMENT_PROJECTION)

        val parent = resolveDocument(parentDocumentId)

        // listFiles returns null for a non-directory or on an I/O error, leaving the cursor empty;
        // sortOrder is not applied.
        parent.listFiles()?.forEach {
            addFileRow(result, it)
        }
        return result
    }

    override fun queryDocument(documentId: String, projection: Array<String>?): Cursor {
        val result = MatrixCursor(projection ?: DEFAULT_DOCUMENT_PROJECTION)
        val file = resolveDocument(documentId)
        addFileRow(result, file)
        return result
    }

    override fun queryRoots(projection: Array<String>?): Cursor? {
        // The title falls back from the app label to the package name when the label is blank or
        // loading it throws, and to "App" with no context.
        val appName = context?.let { ctx ->
            runCatching {
                ctx.applicationInfo.loadLabel(ctx.packageManager).toString()
            }.getOrNull()
                ?.takeIf { it.isNotBlank() }
                ?: ctx.packageName
        } ?: "App"
        val result = MatrixCursor(projection ?: DEFAULT_ROOT_PROJECTION)

        result.newRow().apply {
            add(Root.COLUMN_ROOT_ID, "0")
            add(Root.COLUMN_FLAGS, Root.FLAG_LOCAL_ONLY)
            add(Root.COLUMN_ICON, R.drawable.ic_service)
            add(Root.COLUMN_TITLE, appName)
            add(Root.COLUMN_SUMMARY, "Data")
            add(Root.COLUMN_DOCUMENT_ID, "/")
        }
        return result
    }
}

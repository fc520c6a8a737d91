package app.ads.coroutine

import java.io.File
import kotlinx.coroutines.CoroutineScope
import mediacache.MediaFileStore

/** Tracks the file on disk in [store] (reading its size). [completion] is the shrunk form's slot. */
class StoreFileTask(val store: MediaFileStore, val file: File, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = store.track(file)
}

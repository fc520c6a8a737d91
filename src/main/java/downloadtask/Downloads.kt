package downloadtask

import java.io.File
import kotlin.time.Duration
import kotlinx.coroutines.Job

/** A running download of [url]. */
class DownloadTask(val url: String, val job: Job)

/** A finished download: [file] holds what [url] gave. */
class DownloadedFile(val file: File, val url: String)

/** Downloads a url within a timeout. */
fun interface FileDownloader {
    suspend fun download(url: String, timeout: Duration): Any?
}

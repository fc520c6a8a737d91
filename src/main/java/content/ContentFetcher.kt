package content

import java.io.File
import transfer.TransferOptions

/** Downloads a url into a file; the result is the downloaded content or the failure. */
fun interface ContentFetcher {
    suspend fun download(url: String, target: File, options: TransferOptions): Result<Any?>
}

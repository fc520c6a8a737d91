package content

/** The key of an in-flight download: its url and target file. */
data class DownloadKey(val url: String, val file: java.io.File)

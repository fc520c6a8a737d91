package downloadlog

/** A log message about the download of [url]. */
class DownloadLogMessage(val url: String, val kind: Int) {
    override fun toString(): String = "Join running download for url $url"
}

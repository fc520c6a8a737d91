package ts

/** Gives track ids (and format ids "prefix/id") to a TS reader's tracks. */
class TrackIdGenerator(private val prefix: String, private val firstTrackId: Int, private val increment: Int) {
    private var next = firstTrackId
    var trackId = Int.MIN_VALUE
        private set
    var formatId: String? = null
        private set

    fun generateNewId() {
        trackId = if (trackId == Int.MIN_VALUE) firstTrackId else trackId + increment
        formatId = "$prefix$trackId"
    }

    fun checkInitialized() {
        check(trackId != Int.MIN_VALUE) { "generateNewId() must be called before retrieving ids." }
    }
}

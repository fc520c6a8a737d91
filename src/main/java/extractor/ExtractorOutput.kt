package extractor

/** Hands out one [TrackOutput] per track id. */
fun interface ExtractorOutput {
    fun track(id: Int, type: Int): TrackOutput
}

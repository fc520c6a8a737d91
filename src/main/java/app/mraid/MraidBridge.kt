package app.mraid

/** The JavaScript bridge of an MRAID page, released once. */
fun interface MraidBridge {
    fun release()
}

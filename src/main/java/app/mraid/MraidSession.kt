package app.mraid

/** An MRAID ad session, destroyed once. */
fun interface MraidSession {
    fun destroy()
}

package androidx.media3.exoplayer

/** Work handed to a background thread to run later (not a media3 class; the project's own). */
fun interface DeferredTask : Runnable

package resultcallbacks

/** Delivers a result on the thread it is posted to. */
fun interface ResultRunnable : Runnable

package app.ads.coroutine

import java.util.concurrent.CancellationException

/** Cancels the transform of a value a newer one replaced. */
internal class ChildCancelledException(message: String) : CancellationException(message)

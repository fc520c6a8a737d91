package app.ads4

import app.dispatch3.Operation

/** Runs operations for the Dart side, which gets their outcome as a result. */
object ResultRunner {
    fun execute(operation: Operation): Result<Any?> = runCatching { operation.run() }
}

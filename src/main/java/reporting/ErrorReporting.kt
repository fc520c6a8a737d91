package reporting

import logging.Logger

/** Reports [error] on [log] as a warning with its stack trace. */
fun reportError(log: Logger, error: Throwable) {
    log.warn(error.message ?: error.toString(), error)
}

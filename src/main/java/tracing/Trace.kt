package tracing

import logging.Logger

/** Writes [message] to [logger]: as a warning when [warn], else as a debug line. */
fun trace(logger: Logger, warn: Boolean, message: String) {
    if (warn) logger.warn(message, null) else logger.debug(message)
}

package foreground

import app.ads.dispatch.ExtendedNotificationParams

/**
 * Combines the foreground notification's inputs (notification params, traffic, screen on) into the
 * pair the notification collector takes: (params, the rest). [completion] is the shrunk form's
 * continuation slot; callers pass null.
 */
class StatusCombiner(val arity: Int, completion: Any?) : suspend (Array<Any?>) -> Any? {
    override suspend fun invoke(values: Array<Any?>): Any? =
        Pair(values[0] as ExtendedNotificationParams?, values.drop(1))
}

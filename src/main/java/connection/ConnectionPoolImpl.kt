package connection

import tasks.TaskScheduler

/** A pool keeping at most [maxIdleConnections] idle connections for [keepAliveMs] each. */
class ConnectionPoolImpl(
    @JvmField val scheduler: TaskScheduler,
    @JvmField val maxIdleConnections: Int,
    @JvmField val keepAliveMs: Long,
)

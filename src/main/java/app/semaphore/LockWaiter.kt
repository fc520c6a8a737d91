package app.semaphore

/** What a lock waiter runs when its wait is cancelled. */
typealias LockWaiter = (Throwable) -> Unit

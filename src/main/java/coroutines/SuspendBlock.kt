package coroutines

/** A suspending step applied to each value. */
interface SuspendBlock

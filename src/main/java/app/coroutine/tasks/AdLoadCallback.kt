package app.coroutine.tasks

/** Told of the outcome of an ad load. */
interface AdLoadCallback

package app.coroutine.tasks

/** Marks an ad listener. */
interface AdListenerBase

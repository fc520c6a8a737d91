package tasks

/** Runs tasks off the main thread. */
open class BackgroundTaskRunner

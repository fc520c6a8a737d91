package app.icons

/** A unit of work posted to a thread (TaskRunner, the main thread). */
interface Task : Runnable

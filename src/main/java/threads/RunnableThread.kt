package threads

/** A thread running [task]. */
class RunnableThread(task: Runnable) : Thread(task)

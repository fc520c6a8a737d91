package app.threads

import app.common.TaskRunner as MainTaskRunner

/** Submits ad tasks to the main-thread task runner. */
object TaskRunner {
    @JvmStatic
    fun submit(task: Runnable) = MainTaskRunner.post(task)
}

// Stand-in for Play services' Task API (com.google.android.gms.tasks, Google's Maven only): tasks that are
// already complete (a result or an exception); continuations run at once on the calling thread.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

abstract class Task<T> {
    abstract val isComplete: Boolean
    abstract val isSuccessful: Boolean
    abstract val result: T
    abstract val exception: Exception?

    fun <R> continueWith(continuation: Continuation<T, R>): Task<R> =
        try {
            Tasks.forResult(continuation.then(this))
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    /**
     * The executor is ignored and the continuation runs at once on the calling thread, unlike Play
     * services, which runs it on the executor once the task completes.
     */
    fun <R> continueWith(executor: Executor, continuation: Continuation<T, R>): Task<R> = continueWith(continuation)

    fun <R> onSuccessTask(executor: Executor, continuation: SuccessContinuation<T, R>): Task<R> {
        if (!isSuccessful) return Tasks.forException(exception!!)
        return try {
            continuation.then(result)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }
}

fun interface Continuation<T, R> {
    fun then(task: Task<T>): R
}

fun interface SuccessContinuation<T, R> {
    fun then(result: T): Task<R>
}

/** A task completed by its owner through setResult or setException. */
class TaskCompletionSource<T> {
    private var value: T? = null
    private var error: Exception? = null
    private var done = false

    val task: Task<T> = object : Task<T>() {
        override val isComplete get() = done
        override val isSuccessful get() = done && error == null
        override val result: T
            get() {
                check(done) { "Task is not yet complete" }
                // Wraps the failure in a plain RuntimeException, where Play services throws a
                // RuntimeExecutionException.
                error?.let { throw RuntimeException(it) }
                @Suppress("UNCHECKED_CAST")
                return value as T
            }
        override val exception get() = error
    }

    fun setResult(result: T) {
        check(!done) { "Task is already complete" }
        value = result
        done = true
    }

    fun trySetResult(result: T): Boolean {
        if (done) return false
        setResult(result)
        return true
    }

    fun trySetException(e: Exception): Boolean {
        if (done) return false
        setException(e)
        return true
    }

    fun setException(e: Exception) {
        check(!done) { "Task is already complete" }
        error = e
        done = true
    }
}

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = TaskCompletionSource<T>().also { it.setResult(result) }.task

    @JvmStatic
    fun <T> forException(e: Exception): Task<T> = TaskCompletionSource<T>().also { it.setException(e) }.task
}

/** A cancellation source; no task here waits on it, so cancel does nothing. */
class CancellationTokenSource {
    fun cancel() {}
}

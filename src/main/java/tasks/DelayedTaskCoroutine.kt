package tasks

import ads_mobile_sdk.p22
import ads_mobile_sdk.sr
import ads_mobile_sdk.vs2

import android.net.Network
import android.net.NetworkCapabilities

import app.connection.BinderConnection

import app.flow.FlowAdapter

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import net.talnetia.app.service.models.TunOptions

import scheduling.SuspendTask

import tunnel.TunDeviceTask

/**
 * Waits [delayMillis], runs [task] and finally removes it from [executor].
 * Failures of the task itself are ignored.
 */
suspend fun CoroutineScope.runDelayedTask(delayMillis: Long, task: Runnable, executor: ScheduledTaskExecutor) {
    try {
        if (delayMillis > 0) {
            delay(delayMillis)
        }
        // Anything the task throws is dropped here, including a cancellation exception raised
        // inside it. A cancellation during delay still propagates to the finally block.
        runCatching {
            if (task is SuspendTask) {
                // A SuspendTask already flagged as cancelled is skipped, but it is still removed
                // below.
                if (!task.cancelled.get()) {
                    task.execute(this@runDelayedTask.coroutineContext)
                }
            } else {
                task.run()
            }
        }
    } finally {
        // This runs on every exit path, so the executor's map never keeps a finished or cancelled
        // task; an entry that a reschedule has replaced belongs to the new job and stays.
        executor.delayedTasks.remove(task, coroutineContext.job)
    }
}

suspend fun handleNetwork(receiver: p22, time: Long, network: Network, capabilities: NetworkCapabilities) {
    receiver.a(time, network, capabilities, false)
}

/** Waits [waitTime], then refreshes the request state under its lock. */
suspend fun refreshAfterDelay(request: sr, waitTime: Duration) {
    delay(waitTime)
    request.h.withLock {
        request.j_2 = request.b()
        request.k = null
    }
}

/** Waits [waitTime], then reads the request's job under its lock and calls it outside the lock. */
suspend fun completeAfterDelay(request: vs2, waitTime: Duration) {
    delay(waitTime)
    val job = request.e_3.withLock { request.h }
    job.f0()
}

/**
 * Takes the first state of [connection] and opens the tun device on the IO dispatcher;
 * throws with the state's message when either step yields nothing.
 */
suspend fun openTunnel(connection: BinderConnection<*>, options: TunOptions, time: Long): Any {
    val result = FlowAdapter(connection.state, 3).first() as Pair<*, *>
    val handle = result.first
    if (handle != null) {
        val device = withContext(Dispatchers.IO, TunDeviceTask(handle, null, options, time))
        if (device != null) {
            return device
        }
    }
    // This is reached when the state has no handle or the device is null. second must be a String,
    // or the cast throws instead.
    throw Exception(result.second as String)
}

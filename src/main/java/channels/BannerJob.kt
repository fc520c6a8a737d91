package channels

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.SendChannel

/** A banner job's signal channel, sent to with an explicit continuation. */
class BannerJob(private val channel: SendChannel<Any?>) {
    fun send(completion: Continuation<Any?>, value: Any?): Any? =
        (suspend { channel.send(value) }).startCoroutineUninterceptedOrReturn(completion)
}

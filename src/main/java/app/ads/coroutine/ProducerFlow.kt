package app.ads.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce

/** A flow whose values [block] sends from its own coroutine; [produce] starts it in a scope. */
class ProducerFlow(private val block: suspend ProducerScope<Any?>.() -> Unit) {
    fun produce(scope: CoroutineScope): ReceiveChannel<Any?> = scope.produce(block = block)
}

package jobs

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers

/** The context element of an SDK handler. */
class HandlerElement : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<HandlerElement>
}

/** The context element of an SDK job. */
class JobElement : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<JobElement>
}

/** The context SDK work starts from. */
object SharedContexts {
    @JvmField val base: CoroutineContext = EmptyCoroutineContext + Dispatchers.Default
}

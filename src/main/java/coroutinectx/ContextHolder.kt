package coroutinectx

import kotlin.coroutines.CoroutineContext

/** The coroutine context background work runs in. */
class ContextHolder(@JvmField val context: CoroutineContext)

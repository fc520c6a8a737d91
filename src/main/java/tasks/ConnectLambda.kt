package tasks

import kotlinx.coroutines.CoroutineScope

/**
 * Connects with [config]: [connect] gets the config, the connection [name] and its [items], and answers the
 * connection (null when none was made). [completion] is the shrunk form's slot.
 */
class ConnectLambda(
    val config: Any?,
    completion: Any?,
    val name: String,
    val items: ArrayList<*>,
    val connect: Function1<*, *>,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (connect as (Triple<Any?, String, List<*>>) -> Any?).invoke(Triple(config, name, items))
}

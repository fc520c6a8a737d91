// Stand-in for kotlin.coroutines.CoroutineContext.Element under its shrunk name am.g.
package am

typealias g = kotlin.coroutines.CoroutineContext.Element

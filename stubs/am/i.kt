// Stand-in for kotlin.coroutines.CoroutineContext under its shrunk name am.i.
package am

typealias i = kotlin.coroutines.CoroutineContext

// Stand-in for kotlinx.coroutines.CoroutineDispatcher under its shrunk name wm.x.
package wm

typealias x = kotlinx.coroutines.CoroutineDispatcher

// Stand-in for kotlinx's shrunk CancellableContinuation (wm.l_2).
package wm

typealias l_2<T> = kotlinx.coroutines.CancellableContinuation<T>

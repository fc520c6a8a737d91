// Stand-in for kotlin.coroutines.Continuation under its shrunk name am.d_2.
package am

typealias d_2 = kotlin.coroutines.Continuation<Any?>

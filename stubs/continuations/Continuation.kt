// Stand-in for kotlin.coroutines.Continuation under the name continuations.Continuation.
package continuations

typealias Continuation = kotlin.coroutines.Continuation<Any?>

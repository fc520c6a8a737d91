// Stand-in for kotlin.coroutines.Continuation under the shrunk name am.Continuation2.
package am

typealias Continuation2<T> = kotlin.coroutines.Continuation<T>

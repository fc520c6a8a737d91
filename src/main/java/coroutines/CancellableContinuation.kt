/*
 * Lets callers name kotlinx's CancellableContinuation from this package without importing
 * kotlinx.coroutines.
 */
package coroutines

typealias CancellableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>

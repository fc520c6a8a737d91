// Stand-in for kotlinx.coroutines.TimeoutCancellationException under the shrunk name wm.f2.
package wm

typealias f2 = kotlinx.coroutines.TimeoutCancellationException

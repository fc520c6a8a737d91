// Stand-in for kotlinx.coroutines.CoroutineScope under the shrunk name wm.CoroutineScope.
package wm

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

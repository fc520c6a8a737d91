// Stand-in for kotlinx.coroutines.CoroutineScope under its shrunk name wm.b0_2.
package wm

typealias b0_2 = kotlinx.coroutines.CoroutineScope

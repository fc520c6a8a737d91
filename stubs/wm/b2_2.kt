// Stand-in for kotlinx.coroutines.CompletableJob under its shrunk name wm.b2_2.
package wm

typealias b2_2 = kotlinx.coroutines.CompletableJob

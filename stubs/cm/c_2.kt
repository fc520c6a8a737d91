// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its shrunk name cm.c_2 (taken as a Continuation).
package cm

typealias c_2 = kotlin.coroutines.Continuation<Any?>

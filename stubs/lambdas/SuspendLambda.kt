// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name lambdas.SuspendLambda (the raw-result cm.j).
package lambdas

typealias SuspendLambda = cm.j

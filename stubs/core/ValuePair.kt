// Stand-in for kotlin.Pair under the name core.ValuePair.
package core

typealias ValuePair = Pair<Any?, Any?>

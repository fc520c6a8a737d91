// Stand-in for kotlin.sequences.Sequence under its shrunk name sm.j.
package sm

typealias j<T> = Sequence<T>

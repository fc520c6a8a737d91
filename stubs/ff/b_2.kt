// Stand-in for an MRAID SDK's shrunk IAB error (ff.b_2): b_4 = its message.
package ff

open class b_2(@JvmField val b_4: String)

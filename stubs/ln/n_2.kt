// Stand-in for kotlinx.serialization's JsonElement under its shrunk name ln.n_2.
package ln

open class n_2

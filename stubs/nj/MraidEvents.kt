// Stand-in for an MRAID SDK's shrunk ad error (nj.i0_2, by message), its MRAID events (nj.n0_2) and an
// event object (nj.o1_2).
package nj

open class i0_2(@JvmField val message: String)

enum class n0_2 { OnExpand, OnUseCustomClose, OnNavigate, OnClose }

open class o1_2

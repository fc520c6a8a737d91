// Stand-in for kotlinx.coroutines.flow's default equivalence (shrunk am.b_2, kind 17): equals.
package am

class b_2(val kind: Int) : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean = old == new
}

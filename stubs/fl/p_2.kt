// Stand-in for the Flutter engine's MethodChannel.Result under a shrunk name (fl.p_2): a answers success.
package fl

fun interface p_2 {
    fun a(result: Any?)
}

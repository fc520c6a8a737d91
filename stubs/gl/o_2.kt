// Stand-in for the Flutter engine's MethodCall under a shrunk name (gl.o_2): a(key) is argument(key).
package gl

class o_2(val method: String, val arguments: Map<String, Any?>) {
    fun a(key: String): Any? = arguments[key]
}

// Stand-ins for media3's track-selection parameters builder (rg.g) and parameters (rg.h) under shrunk names.
package rg

class g(base: Any?) {
    val calls = mutableListOf<String>()

    @JvmField
    var r = 0

    @JvmField
    var q = true

    fun a(type: Int) {
        calls.add("a$type")
    }

    fun d(type: Int) {
        calls.add("d$type")
    }

    fun c() {
        calls.add("c")
    }
}

class h(val builder: g)

// Stand-in for the Flutter engine's shrunk accessibility string attributes (io.flutter.view.o_2, m_2):
// the span (a..b) and its type (c: spell-out or locale); m_2 is the locale attribute with its tag (d).
package io.flutter.view

open class o_2 {
    @JvmField
    var a: Int = 0

    @JvmField
    var b: Int = 0

    @JvmField
    var c: Type = Type.SPELLOUT

    enum class Type { SPELLOUT, LOCALE }
}

class m_2 : o_2() {
    @JvmField
    var d: String? = null
}

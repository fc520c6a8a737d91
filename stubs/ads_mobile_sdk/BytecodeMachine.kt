// Stand-ins for the Mobile Ads SDK's bytecode machine (obfuscated) that app/event/metadata/ViewTransition's VM role
// drives: the machine (nt3: operand stack, frames, program reader), its values (st3, rs3: a long), the empty-value
// supplier (ct3), the string decoder (us3: hands its text back undecoded), the instruction tables (ps3, qs3, ts3:
// no instruction is loaded), the register names (xs3), the failure codes (sn3) and instruction errors (zk2).
package ads_mobile_sdk

import app.event.metadata.OperandStack
import bytecode.ProgramReader
import java.util.Optional
import java.util.function.Function
import java.util.function.Supplier
import runtime.TypeMismatchException
import runtime.UnwindException

class nt3(@JvmField val a: OperandStack, @JvmField val c: ProgramReader) {
    @JvmField val b = Frames()

    /** The error the machine has pending, if any. */
    fun a(): Optional<*> = Optional.empty<Any>()

    class Frame(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val depth: Int)

    class Frames {
        @JvmField val a = ArrayDeque<Frame>()

        fun a(returnTo: Long, kind: Long, depth: Int) {
            a.addLast(Frame(returnTo, kind, kind, depth))
        }

        fun a(): Frame = a.removeLastOrNull() ?: throw UnwindException("no frame")
    }
}

/** A machine value; [a] is what it holds, [f] the instruction it names. */
class st3(@JvmField val value: Any?) {
    fun a(): Any? = value

    fun f(): Function<nt3, Any?> = (value as? Function<nt3, Any?>) ?: throw TypeMismatchException("not an instruction")

    companion object {
        @JvmStatic
        fun a(value: Any?): st3 = st3(value)

        @JvmStatic
        fun b(value: Any?): st3 = st3(value)
    }
}

class rs3(@JvmField val value: Long)

object ct3 {
    @JvmField
    val c: Supplier<Any?> = Supplier { null }
}

object us3 {
    @JvmStatic
    fun a(text: String): String = text
}

object ps3 {
    @JvmField val b_4: Any? = null
    @JvmField val c: Any? = null
    @JvmField val d: Any? = null
    @JvmField val e: Any? = null
    @JvmField val f: Any? = null
    @JvmField val g: Any? = null
    @JvmField val h: Any? = null
    @JvmField val i: Any? = null
    @JvmField val j: Any? = null
    @JvmField val k: Any? = null
    @JvmField val l: Any? = null
    @JvmField val m: Any? = null
    @JvmField val n: Any? = null
    @JvmField val o: Any? = null
    @JvmField val p: Any? = null
    @JvmField val q: Any? = null
    @JvmField val r: Any? = null
    @JvmField val s: Any? = null
    @JvmField val t: Any? = null
    @JvmField val u: Any? = null
    @JvmField val v: Any? = null
}

object qs3 {
    @JvmField val b_4: Any? = null
    @JvmField val c: Any? = null
    @JvmField val d: Any? = null
    @JvmField val e: Any? = null
    @JvmField val f: Any? = null
    @JvmField val g: Any? = null
    @JvmField val h: Any? = null
    @JvmField val i: Any? = null
    @JvmField val j: Any? = null
    @JvmField val k: Any? = null
    @JvmField val l: Any? = null
    @JvmField val m: Any? = null
    @JvmField val n: Any? = null
    @JvmField val o: Any? = null
    @JvmField val p: Any? = null
    @JvmField val q: Any? = null
    @JvmField val r: Any? = null
    @JvmField val s: Any? = null
    @JvmField val t: Any? = null
    @JvmField val u: Any? = null
    @JvmField val v: Any? = null
}

object ts3 {
    @JvmField val b_4: Any? = null
    @JvmField val c: Any? = null
    @JvmField val d: Any? = null
    @JvmField val e: Any? = null
    @JvmField val f: Any? = null
    @JvmField val g: Any? = null
    @JvmField val h: Any? = null
    @JvmField val i: Any? = null
    @JvmField val j: Any? = null
    @JvmField val k: Any? = null
    @JvmField val l: Any? = null
    @JvmField val m: Any? = null
    @JvmField val n: Any? = null
    @JvmField val o: Any? = null
    @JvmField val p: Any? = null
    @JvmField val q: Any? = null
}

enum class xs3 { A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, a0, b0, b_4, c, c0, d, d0, e, e0, f, f0, g, g0, h, h0, i, i0, j, j0, k, k0, l, l0, m, m0, n, n0, o, p, q, r, s, t, u, v, w, x, y, z }

enum class sn3 { b_4, c, d, e, f, g, h }

enum class zk2 { c, d, v, w, x }

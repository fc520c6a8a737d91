package app.format

import app.ads4.ActionFunction

/** A byte as text, in the format of [ActionFunction] of the same kind (kind 3: two lowercase hex digits). */
class ByteFormatter(kind: Int) : (Byte) -> CharSequence {
    private val format = ActionFunction(kind)

    override fun invoke(b: Byte): CharSequence = format(b) as CharSequence
}

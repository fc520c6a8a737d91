package stream

/** A program source read as it is, with no decoding. */
class PlainSource(@JvmField val mode: Int) {
    constructor(checked: Boolean) : this(if (checked) 1 else 0)
}

package app.ads2

/** The form of a provided token; group 1 is the part handed on (here the whole token). */
object TokenPattern {
    @JvmField
    val regex = Regex("(.*)")
}

package app.ads2

/** Reads a flag: its value under [key], or [default] when unset; [reader] tells how the value is read. */
fun interface FlagSource {
    fun a(default: Any?, key: String, reader: Any?): Any?
}

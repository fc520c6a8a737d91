package app.ads4

/** The SDK graph's mapper of a loaded banner handed to its load callback, by [kind]. */
class ProbeTask(val kind: Int, completion: Any?, val arity: Int)

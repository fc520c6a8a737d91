package app.dispatch3

/** A value a mapping has no case for; [site] tells which mapping met it. */
class UnhandledValue(@JvmField val value: Any?, @JvmField val site: Int) :
    IllegalArgumentException("Unhandled value ($site): $value")

package events

/** A creative found broken, with what was wrong. */
class CreativeError(@JvmField val message: String?)

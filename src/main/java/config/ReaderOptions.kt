package config

/** Options of a program reader. */
class ReaderOptions(@JvmField val flags: Int)

package crypto

/** Marks a cipher as ready. */
class CipherState(@JvmField val kind: Int)

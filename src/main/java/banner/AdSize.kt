package banner

/** A banner size in dp. */
class AdSize(@JvmField val width: Int, @JvmField val height: Int)

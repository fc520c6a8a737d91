package imaging

/** A camera frame's size in pixels. */
class FrameSize(@JvmField val width: Int, @JvmField val height: Int)

package imaging

/** A camera frame's size in pixels. */
typealias FrameSize = mediautil.FrameSize

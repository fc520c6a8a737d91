package media

/** A group of [length] tracks of the same content. */
class TrackGroupData(@JvmField val length: Int)

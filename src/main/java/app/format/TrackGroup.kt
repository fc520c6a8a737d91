package app.format

/** A group of tracks of the same content, by [id]. */
class TrackGroup(@JvmField val id: String)

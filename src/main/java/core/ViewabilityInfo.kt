package core

/** Why a viewability check came out as it did. */
class ViewabilityInfo(@JvmField val message: String?)

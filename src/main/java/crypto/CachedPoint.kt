package crypto

import app.support.SharedHelper

/** An Ed25519 point in projective form (X, Y, Z in [projective]'s slots) with its extra coordinate [t]. */
class CachedPoint(@JvmField val projective: SharedHelper, @JvmField val t: LongArray)

package app.ads2

import java.util.Random

/** Holds one Random, made on first use. */
class RandomHolder(@JvmField val kind: Int) {
    private val random by lazy { Random() }

    fun get(): Random = random
}

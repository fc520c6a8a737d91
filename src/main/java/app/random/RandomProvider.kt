/*
 * Serves RandomSource's random by reading RandomHolder on every access.
 */
package app.random

import app.ads2.RandomHolder
import java.util.Random

class RandomProvider : RandomSource() {

    val randomHolder = RandomHolder(6)

    override val random: Random
        get() = randomHolder.get()
}

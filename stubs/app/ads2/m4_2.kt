// Stand-in for kotlin.KotlinNothingValueException under the shrunk name app.ads2.m4_2.
package app.ads2

class m4_2(val first: Int, second: Int) : RuntimeException()

// Stand-in for the ad SDK interface yads.fe4: a one-value callback.
package yads

interface fe4 {
    fun a(value: Any?)
}

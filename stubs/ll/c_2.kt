// Stand-in for the ad SDK class ll.c_2: it only lets the mediation code run.
package ll

open class c_2 {
    open fun invoke(p0: Any?): Any = Unit
}

// Stand-in for the ad SDK's shrunk suspend lambda gj.c0_2 that handles a service message (kind 10); here it ends at once.
package gj

class c0_2(@JvmField val target: Any?, @JvmField val message: Any?, completion: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

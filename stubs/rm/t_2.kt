// Stand-in for kotlin.reflect.KTypeProjection under its shrunk name rm.t_2 (a: variance, b: type).
package rm

class t_2(@JvmField val a: u_2?, @JvmField val b: kotlin.reflect.KType?)

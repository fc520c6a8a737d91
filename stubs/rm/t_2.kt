// Stand-in for kotlin.reflect.KTypeProjection under its shrunk name rm.t_2 (a: variance, b: type).
package rm

import kotlin.reflect.KVariance

class t_2(@JvmField val a: KVariance?, @JvmField val b: kotlin.reflect.KType?)

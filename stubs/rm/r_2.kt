// Stand-in for kotlin.reflect.KType under its shrunk name rm.r_2.
package rm

typealias r_2 = kotlin.reflect.KType

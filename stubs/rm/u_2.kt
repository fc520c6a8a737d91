// Stand-in for kotlin.reflect.KVariance under its shrunk name rm.u_2.
package rm

typealias u_2 = kotlin.reflect.KVariance

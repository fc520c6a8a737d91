// Stand-in for a shrunk SDK manager, its deferred holder and a loader key (package ig).
package ig

class r_2(@JvmField val d: Deferred)

class Deferred(@JvmField val c: Any?)

class l_2(@JvmField val c: Entries)

class Entries(@JvmField val e: Map<Any?, Any?>)

class j(@JvmField val n: Any?)

// Stand-in for an AppMetrica SDK object (obfuscated io.appmetrica.analytics.impl.pp) built from a kind.
package io.appmetrica.analytics.impl

class pp(@JvmField val kind: Int)

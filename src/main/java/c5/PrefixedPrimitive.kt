package c5

import j5.PrefixType

/** A primitive with its output prefix type and prefix bytes. */
class PrefixedPrimitive(@JvmField val primitive: Any, @JvmField val prefixType: PrefixType, @JvmField val prefix: ByteArray)

package app.core

import j5.PrefixType

/** A serialized key: its type URL, value, output prefix type and id requirement (null for RAW). */
class ProtoKeyData(
    @JvmField val keyType: String,
    @JvmField val keyValue: Any?,
    @JvmField val prefixType: PrefixType,
    @JvmField val idRequirement: Int?,
)

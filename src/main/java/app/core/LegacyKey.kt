package app.core

import java.security.GeneralSecurityException
import v4.Settings

/** A key known only by its serialized form. */
class LegacyKey(@JvmField val data: ProtoKeyData, settings: Settings) : KeyBase(settings, data.idRequirement) {
    companion object {
        /** A RAW key has no id requirement; every other prefix type needs one. */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun validate(data: ProtoKeyData) {
            if ((data.prefixType == j5.PrefixType.RAW) != (data.idRequirement == null)) {
                throw GeneralSecurityException("id requirement does not match output prefix type ${data.prefixType}")
            }
        }
    }
}

package b5

import app.core.KeyBase
import v4.Settings

/** A key with its format version and secret. */
class KeyHolder(@JvmField val version: Int, @JvmField val secret: Secret, @JvmField val parameters: Settings, idRequirement: Int?) :
    KeyBase(parameters, idRequirement) {
    class Secret(@JvmField val value: Any?)
}

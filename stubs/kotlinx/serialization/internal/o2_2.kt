// Stand-in for kotlinx-serialization's String serializer under its shrunk name o2_2 (INSTANCE).
package kotlinx.serialization.internal

import kotlinx.serialization.builtins.serializer

object o2_2 {
    @JvmField val INSTANCE = String.serializer()
}

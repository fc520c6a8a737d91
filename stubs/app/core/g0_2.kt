// Stand-in for Tink's shrunk OutputPrefixUtil (app.core.g0_2): a = no prefix, a(id) = the legacy prefix (0x00 and
// the id), b(id) = the tink prefix (0x01 and the id); computed by Tink.
package app.core

import com.google.crypto.tink.internal.OutputPrefixUtil
import p5.a_2

object g0_2 {
    @JvmField
    val a = a_2(ByteArray(0))

    @JvmStatic
    fun a(id: Int?) = a_2(OutputPrefixUtil.getLegacyOutputPrefix(id!!).toByteArray())

    @JvmStatic
    fun b(id: Int?) = a_2(OutputPrefixUtil.getTinkOutputPrefix(id!!).toByteArray())
}

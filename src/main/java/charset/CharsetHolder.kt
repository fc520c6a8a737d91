/*
 * Holds UTF-8 as the shared default charset for its callers.
 */
package charset

import java.nio.charset.Charset

object CharsetHolder {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}

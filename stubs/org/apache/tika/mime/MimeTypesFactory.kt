// Stand-in for shrunk code under Tika's MimeTypesFactory name (the static `a(URL)`, which real Tika lacks): does nothing.
package org.apache.tika.mime

import java.net.URL

object MimeTypesFactory {
    @JvmStatic
    fun a(url: URL) {}
}

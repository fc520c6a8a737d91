// Stand-in for shrunk code under Tika's MimeTypesFactory name (the static `a(URL)`, which real Tika lacks): records the URLs it gets.
package org.apache.tika.mime

import java.net.URL

object MimeTypesFactory {
    val urls = mutableListOf<URL>()

    @JvmStatic
    fun a(url: URL) {
        urls.add(url)
    }
}

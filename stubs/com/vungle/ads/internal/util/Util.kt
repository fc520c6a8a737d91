// Stand-ins for Vungle's shrunk object-stream helpers: the opener interface (m_2) and the opener (n_2, a plain
// ObjectInputStream).
package com.vungle.ads.internal.util

import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream

interface m_2 {
    @Throws(IOException::class)
    fun a(inputStream: InputStream): ObjectInputStream
}

object n_2 {
    @JvmStatic
    @Throws(IOException::class)
    fun a(inputStream: InputStream) = ObjectInputStream(inputStream)
}

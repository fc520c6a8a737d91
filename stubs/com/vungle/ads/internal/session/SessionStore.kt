// Stand-in for Vungle's session store: writes the session text to its file.
package com.vungle.ads.internal.session

import java.io.File

object SessionStore {
    @JvmStatic
    fun write(file: File, text: String) = file.writeText(text)
}

// Stand-ins for the maticoo shaded ExoPlayer's extension-extractor constructor loader (l_2, renamed a_7) and its
// reflective lookup (n_2.c: no extension extractor is bundled, so it throws ClassNotFoundException).
package com.maticoo.sdk.video.exo.extractor

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

interface l_2 {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun a_7(): Constructor<*>?
}

object n_2 {
    @JvmStatic
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun c(): Constructor<*> = throw ClassNotFoundException("com.maticoo.sdk.video.exo.ext.flac.FlacExtractor")
}

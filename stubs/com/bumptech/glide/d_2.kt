// Stand-in for the shrunk text helpers under com.bumptech.glide.d_2.
package com.bumptech.glide

object d_2 {
    private const val CHUNK = 8 * 1024

    /** [text] cut into pieces of at most 8 KiB characters that fit one binder call; none for "". */
    @JvmStatic
    fun h(text: String): List<String> = text.chunked(CHUNK)
}

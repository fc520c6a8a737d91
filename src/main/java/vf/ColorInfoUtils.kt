package vf

/** Maps ISO/IEC 23091-2 colour codes to media3's colour constants; -1 for codes without one. */
object ColorInfoUtils {
    @JvmStatic
    fun colorTransferFromIso(code: Int): Int = when (code) {
        1, 6, 7 -> 3
        4 -> 10
        13 -> 2
        16 -> 6
        18 -> 7
        else -> -1
    }

    @JvmStatic
    fun colorSpaceFromIso(code: Int): Int = when (code) {
        1 -> 1
        4, 5, 6, 7 -> 2
        9 -> 6
        else -> -1
    }
}

package wg

/** How a track's samples are encrypted: mode, key and the encrypted/clear block pattern. */
class CryptoSettings(
    @JvmField val cryptoMode: Int,
    @JvmField val encryptionKey: ByteArray,
    @JvmField val encryptedBlocks: Int,
    @JvmField val clearBlocks: Int,
)

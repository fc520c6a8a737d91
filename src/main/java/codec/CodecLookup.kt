package codec

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import io.bidmachine.media3.common.b_2

/** Thrown when the platform's codecs can't be queried. */
class CodecQueryException(cause: Throwable) : Exception(cause)

/** A decoder: its name and its capabilities for the MIME type it was looked up for. */
class DecoderInfo(@JvmField val name: String, @JvmField val capabilities: MediaCodecInfo.CodecCapabilities?)

/** The platform's decoders, as media3's MediaCodecUtil finds them. */
object CodecLookup {
    @JvmStatic
    @Throws(CodecQueryException::class)
    fun getDecoderInfos(mimeType: String, secure: Boolean, tunneling: Boolean): List<DecoderInfo> {
        try {
            return MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
                .filter { info -> !info.isEncoder && info.supportedTypes.any { it.equals(mimeType, ignoreCase = true) } }
                .map { info -> DecoderInfo(info.name, info.getCapabilitiesForType(mimeType)) }
                .filter { decoder ->
                    val caps = decoder.capabilities
                    caps == null || ((!secure || caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) &&
                        (!tunneling || caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)))
                }
        } catch (e: RuntimeException) {
            throw CodecQueryException(e)
        }
    }

    /** Dolby Vision streams can also be played by an HEVC decoder; other formats have no alternative. */
    @JvmStatic
    fun getAlternativeMimeType(format: b_2): String? = if (format.n == "video/dolby-vision") "video/hevc" else null
}

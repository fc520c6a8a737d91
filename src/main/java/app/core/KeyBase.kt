package app.core

import app.media.util.MediaUtils
import decoder.ImageSource
import media.DecodedImage
import java.nio.ByteBuffer
import v4.Settings

/** A key in the MediaUtils (Tink `Key`) shape: its settings and id requirement; a key decodes no image. */
abstract class KeyBase(private val settings: Settings, private val idRequirement: Int?) : MediaUtils() {
    override fun getSettings(): Settings = settings

    override fun getPriority(): Int? = idRequirement

    override fun decodeBuffer(source: ImageSource, buffer: ByteBuffer): DecodedImage =
        throw UnsupportedOperationException("a key decodes no image")
}

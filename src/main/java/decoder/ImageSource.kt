package decoder

import java.nio.ByteBuffer

/** An image to decode, held in [buffer]. */
class ImageSource(@JvmField val buffer: ByteBuffer?)

// Stand-in for media3's shrunk util types: yf.d_2 = Consumer, yf.n_2 = ParsableByteArray (D reset to data and
// limit, C reset to a size, F set position, G skip, a() bytes left, a/b_4/c data/position/limit, t/z/w unsigned
// byte/short/int24, e read bytes), yf.t_2 = Util (F inflate, h constrain). They hand on to the project's own
// app.media.ParsableByteArray and MediaUtil.
package yf

import app.media.MediaUtil
import app.media.ParsableByteArray
import java.util.zip.Inflater

fun interface d_2<T> {
    fun accept(value: T)
}

class n_2 {
    @JvmField
    val array = ParsableByteArray()

    val a: ByteArray get() = array.data
    val b_4: Int get() = array.position
    val c: Int get() = array.limit

    fun a() = array.bytesLeft()
    fun D(data: ByteArray, limit: Int) = array.resetWith(data, limit)
    fun C(size: Int) = array.reset(size)
    fun F(position: Int) = array.setPosition(position)
    fun G(count: Int) = array.skipBytes(count)
    fun t() = array.readUnsignedByte()
    fun z() = array.readUnsignedShort()
    fun w() = (array.readUnsignedShort() shl 8) or array.readUnsignedByte()
    fun e(buffer: ByteArray, offset: Int, length: Int) = array.readBytes(buffer, offset, length)
}

object t_2 {
    @JvmStatic
    fun F(input: n_2, output: n_2, inflater: Inflater) = MediaUtil.inflate(input.array, output.array, inflater)

    @JvmStatic
    fun h(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
}

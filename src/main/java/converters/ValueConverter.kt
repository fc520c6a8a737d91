package converters

import com.bumptech.glide.toProtoValue

object ValueConverter {
    /** [value] as a protobuf Value, or null when it has no Value form. */
    @JvmStatic
    fun converter(value: Any?): Any? = value.toProtoValue()
}

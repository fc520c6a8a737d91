// Stand-in for Glide's ImageHeaderParser (com.bumptech.glide.load): the image type a header parser reports (only the one callers name).
package com.bumptech.glide.load

interface ImageHeaderParser {
    enum class ImageType { UNKNOWN }
}

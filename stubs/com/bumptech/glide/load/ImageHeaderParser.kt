// Stand-in for Glide's ImageHeaderParser (com.bumptech.glide.load): the image types a header parser reports.
package com.bumptech.glide.load

interface ImageHeaderParser {
    enum class ImageType { GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, ANIMATED_WEBP, AVIF, ANIMATED_AVIF, UNKNOWN }
}

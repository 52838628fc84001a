// Stand-in for Glide's image header parser contract (com.bumptech.glide.load.ImageHeaderParser): the
// image types a parser can recognise from the first bytes of the data.
package com.bumptech.glide.load

/** Reads the type of an image from its header. */
interface ImageHeaderParser {
    /** The image formats a header can reveal; UNKNOWN when no parser recognises the data. */
    enum class ImageType {
        GIF,
        JPEG,
        RAW,
        PNG_A,
        PNG,
        WEBP_A,
        WEBP,
        ANIMATED_WEBP,
        AVIF,
        ANIMATED_AVIF,
        UNKNOWN,
    }
}

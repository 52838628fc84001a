// Stand-in for the shrunk internal of Glide (an image header parser read through a stream) under the
// name the code calls.
package header

import com.bumptech.glide.load.ImageHeaderParser
import java.io.IOException
import java.io.InputStream

/** An image header parser that reads the type from a stream positioned at the start of the data. */
interface HeaderParser : ImageHeaderParser {
    /** The type the header of [stream] reveals, or UNKNOWN when this parser does not recognise it. */
    @Throws(IOException::class)
    fun parseType(stream: InputStream): ImageHeaderParser.ImageType
}

// Stand-in for the shrunk ExoPlayer ID3 decoder (decodes one whole ID3 tag into metadata entries)
// under the name the code calls.
package id3

import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import metadata.MetadataEntries

/** Decodes ID3 tags, keeping only the frames [filter] accepts (all frames when it is null). */
class Id3Parser(filter: FrameFilter?) {
    private val decoder = Id3Decoder(filter)

    /** Decodes the tag in the first [size] bytes of [data], header included; null if it is invalid. */
    fun decode(size: Int, data: ByteArray): MetadataEntries? = decoder.decode(data, size)
}

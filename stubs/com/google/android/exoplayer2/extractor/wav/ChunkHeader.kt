// Stand-in for ExoPlayer's WAV chunk header (a private class nested in WavHeaderReader in the
// published ExoPlayer 2.19.1) under the top-level name the code calls: a chunk's id and body size.
package com.google.android.exoplayer2.extractor.wav

import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.util.ParsableByteArray

class ChunkHeader(
    /** The chunk's four-character code. */
    val id: Int,
    /** The size of the chunk's body in bytes, not counting this header. */
    val size: Long,
) {
    companion object {
        /** Size in bytes of a chunk header. */
        const val SIZE_IN_BYTES = 8

        /** Peeks the next chunk header from [input] through [scratch], leaving the read position. */
        fun peek(input: ExtractorInput, scratch: ParsableByteArray): ChunkHeader {
            input.peekFully(scratch.data, 0, SIZE_IN_BYTES)
            scratch.setPosition(0)
            val id = scratch.readInt()
            val size = scratch.readLittleEndianUnsignedInt()
            return ChunkHeader(id, size)
        }
    }
}

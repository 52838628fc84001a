// Stand-in for the shrunk ExoPlayer ID3 frame predicate (Id3Decoder.FramePredicate) under the name the code calls.
package o8

fun interface x_2 {
    /** Whether the frame with the id bytes [id0]..[id3] is decoded, in ID3 major [version]. */
    fun b(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}

// Stand-in for the shrunk ExoPlayer ID3 frame predicate (which frames a decoder keeps) under the name
// the code calls; it is the published ExoPlayer type.
package id3

typealias FrameFilter = com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate

// Stand-in for the shrunk ExoPlayer ParsableByteArray (a byte array read with a moving position)
// under the name the code calls; it is the published ExoPlayer type.
package util

typealias ByteReader = com.google.android.exoplayer2.util.ParsableByteArray

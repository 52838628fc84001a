// Stand-in for the shrunk internal of ExoPlayer (the metadata entries decoded from a stream,
// e.g. ID3 frames) under the name the code calls: the published ExoPlayer type.
package metadata

typealias MetadataEntries = com.google.android.exoplayer2.metadata.Metadata

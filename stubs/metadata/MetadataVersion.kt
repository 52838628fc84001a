// Stand-in for the shrunk internal of kotlin-reflect (the Kotlin metadata version of a class)
// under the second name the code calls: the same type as version.MetadataVersion.
package metadata

typealias MetadataVersion = version.MetadataVersion

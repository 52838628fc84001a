// Stand-in for the shrunk copy of Moshi's Json under the name the code calls: the published one.
package za

typealias Json = com.squareup.moshi.Json

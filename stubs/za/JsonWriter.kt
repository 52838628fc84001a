// Stand-in for the shrunk copy of Moshi's JsonWriter under the name the code calls: the published one.
package za

typealias JsonWriter = com.squareup.moshi.JsonWriter

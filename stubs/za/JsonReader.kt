// Stand-in for the shrunk copy of Moshi's JsonReader under the name the code calls: the published one.
package za

typealias JsonReader = com.squareup.moshi.JsonReader

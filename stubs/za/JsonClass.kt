// Stand-in for the shrunk copy of Moshi's JsonClass under the name the code calls: the published one.
package za

typealias JsonClass = com.squareup.moshi.JsonClass

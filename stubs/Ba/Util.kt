// Stand-in for the shrunk copy of Moshi's internal Util (the errors of generated adapters) under
// the name the code calls: the published one.
package Ba

typealias Util = com.squareup.moshi.internal.Util

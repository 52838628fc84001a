// Stand-in for Moshi's @ToJson under the name the code writes.
package za

typealias K_2 = com.squareup.moshi.ToJson

// Stand-in for Moshi's @FromJson under the name the code writes.
package za

typealias l_2 = com.squareup.moshi.FromJson

// Stand-in for the shrunk name under which the code holds Moshi: it is the published Moshi type.
package za

typealias F_2 = com.squareup.moshi.Moshi

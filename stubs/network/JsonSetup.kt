// Stand-in for the shrunk Moshi builder under the name the code calls: the published builder.
package network

typealias JsonSetup = com.squareup.moshi.Moshi.Builder

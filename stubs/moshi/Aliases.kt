// Stand-in for the short package name `moshi` under which the shrunk code imports Moshi's own
// types: each name is the published Moshi class (com.squareup.moshi, from the registry).
package moshi

typealias FromJson = com.squareup.moshi.FromJson
typealias ToJson = com.squareup.moshi.ToJson

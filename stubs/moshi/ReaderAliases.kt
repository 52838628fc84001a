// Stand-in for the short names under which the geometry adapters import Moshi's adapter, reader
// and writer: each is the published Moshi class (com.squareup.moshi).
package moshi

typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter

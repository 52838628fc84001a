// Stand-in for the shrunk copy of Moshi's JsonReader.Options (the names a generated adapter
// selects by index) under the name the code calls.
package ti

typealias m_2 = com.squareup.moshi.JsonReader.Options

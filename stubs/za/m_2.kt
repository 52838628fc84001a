// Stand-in for the shrunk copy of Moshi's @Json annotation, which names the JSON value of an enum
// constant or property: the published annotation under the name the code calls.
package za

typealias m_2 = com.squareup.moshi.Json

// Stand-in for the shrunk copy of Moshi's JsonAdapter: a published Moshi adapter with the shrunk
// names for reading a JSON string (a) and writing a value to one (f).
package za

abstract class JsonAdapter<T> : com.squareup.moshi.JsonAdapter<T>() {

    fun a(json: String): T? = fromJson(json)

    fun f(value: T?): String = toJson(value)
}

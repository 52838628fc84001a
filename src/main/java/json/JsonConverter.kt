package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Converts values of one type to and from JSON. The JSON mapper that the converters use is set
 * at start-up.
 */
abstract class JsonConverter : JsonAdapter<Any?>() {
    companion object {
        lateinit var moshi: Moshi
    }
}

package json

import com.squareup.moshi.Moshi

/** The JSON mapper that the converters use, set at start-up. */
object JsonConverter {
    lateinit var moshi: Moshi
}

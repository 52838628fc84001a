// Stand-in for the shrunk response converter of Retrofit's Moshi converter under the name the code
// calls: reads a JSON response body into a value.
package moshiconverter

import app.sync.ResponseBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import okio.ByteString.Companion.decodeHex
import retrofit2.Converter

class MoshiResponseConverter<T>(private val adapter: JsonAdapter<T>) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? = value.use { body ->
        val source = body.source()
        // A UTF-8 byte order mark is not JSON; skip it.
        if (source.rangeEquals(0, UTF8_BOM)) {
            source.skip(UTF8_BOM.size.toLong())
        }
        val reader = JsonReader.of(source)
        val result = adapter.fromJson(reader)
        if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
            throw JsonDataException("JSON document was not fully consumed.")
        }
        result
    }

    private companion object {
        val UTF8_BOM = "EFBBBF".decodeHex()
    }
}

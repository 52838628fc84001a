// Stand-in for the shrunk request converter of Retrofit's Moshi converter under the name the code
// calls: writes a value as a JSON request body.
package moshiconverter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class MoshiRequestConverter<T>(private val adapter: JsonAdapter<T>) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        JsonWriter.of(buffer).use { writer -> adapter.toJson(writer, value) }
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    private companion object {
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}

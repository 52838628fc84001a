// Stand-in for the shrunk Moshi converter factory of Retrofit under the name the code calls: it
// reads and writes bodies with the given Moshi (the app's ApiConverterFactory does the work).
package be

import app.api.convert.ApiConverterFactory
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

class a_2(moshi: Moshi) : Converter.Factory() {
    private val factory = ApiConverterFactory.create(za.F_2(moshi.newBuilder()))

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
        factory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit) =
        factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        /** A factory over [moshi] (MoshiConverterFactory.create). */
        @JvmStatic
        fun c(moshi: Moshi): a_2 = a_2(moshi)
    }
}

// Stand-in for the shrunk internal of kotlin-reflect (the array-argument visitor of the binary
// annotation loader, which collects the array's element values) under the name the code calls.
// The code also builds its REST clients with this shape, as Retrofit's builder: [a] holds the
// converter factories, [b] the HTTP client, e() sets the base URL and f() builds the client.
package kotlin.reflect.jvm.internal.impl.load.kotlin

import okhttp3.Call
import rest.RestClient
import retrofit2.Converter

class d_2 : p_2 {
    /** The element values in the order they were visited. */
    @JvmField
    val a = ArrayList<Any?>()

    /** The HTTP client the built REST client sends its calls with. */
    @JvmField
    var b: Call.Factory? = null

    private var baseUrl: String? = null

    /** Sets the base URL the API paths are resolved against. */
    fun e(baseUrl: String): d_2 {
        this.baseUrl = baseUrl
        return this
    }

    /** Builds the REST client; [a] must hold only Retrofit converter factories. */
    fun f(): RestClient {
        val builder = retrofit2.Retrofit.Builder()
        b?.let { builder.callFactory(it) }
        builder.baseUrl(checkNotNull(baseUrl) { "Base URL required." })
        for (factory in a) {
            builder.addConverterFactory(factory as Converter.Factory)
        }
        return builder.build()
    }
}

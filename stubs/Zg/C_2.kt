// Stand-in for the shrunk OkHttp request builder under the name the code calls: the published
// okhttp3.Request.Builder does the work.
package Zg

import okhttp3.Request

class C_2(private val builder: Request.Builder) {
    /** Sets the header [name] to [value], replacing any value it had. */
    fun o(name: String, value: String): C_2 {
        builder.header(name, value)
        return this
    }

    /** The request built. */
    fun r(): D_2 = D_2(builder.build())
}

// Stand-in for the shrunk OkHttp client builder under the name the code calls: the settings that
// A_2 turns into a published okhttp3.OkHttpClient.
package Zg

class z_2 {
    /** The application interceptors, run in list order around every call. */
    @JvmField
    val c: MutableList<u_2> = ArrayList()
}

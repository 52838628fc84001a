// Stand-in for the shrunk OkHttp interceptor under the name the code calls: it sees each request
// on its way out and returns the response.
package Zg

interface u_2 {
    /** Handles the request that [chain] holds, usually by passing it on through the chain. */
    fun intercept(chain: t_2): G_2
}

// Stand-in for the shrunk OkHttp interceptor chain under the name the code calls; the code reads
// the request and proceeds through the real chain, eh.e_2.
package Zg

interface t_2

// Stand-in for the shrunk Retrofit client under the name the code calls: the published
// retrofit2.Retrofit, whose create() turns an API interface into a working proxy.
package rest

typealias RestClient = retrofit2.Retrofit

// Stand-in for OkHttp's client under the shrunk package the code imports; OkHttp does the work.
package app.sync

typealias OkHttpClient = okhttp3.OkHttpClient

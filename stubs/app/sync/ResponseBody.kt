// Stand-in for the shrunk OkHttp response body under the name the code calls: the published
// okhttp3.ResponseBody, which Retrofit's converters receive.
package app.sync

typealias ResponseBody = okhttp3.ResponseBody

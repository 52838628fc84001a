// Stand-in for the shrunk continuation interceptor interface of the Kotlin coroutines core under
// the name the code calls: the standard library's own.
package cc

typealias f_2 = kotlin.coroutines.ContinuationInterceptor

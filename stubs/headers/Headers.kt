// Stand-in for the shrunk copy of Ktor's Headers under the name the code calls: the published
// Ktor Headers.
package headers

typealias Headers = io.ktor.http.Headers

// Stand-in for a shrunk clock interface (Glide's and the libraries') under the name the code calls.
package app.clock

interface Clock {
    fun now(): Long
}

// Stand-in for the shrunk internal of Glide's object pools (the factory a pool calls to create a new
// instance when it has none to reuse) under the name the code calls.
package engine

interface EngineFactory {
    /** Creates a new instance for the pool. */
    fun h(): Any?
}

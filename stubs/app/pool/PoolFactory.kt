// Stand-in for Glide's shrunk FactoryPools.Factory under the name the code calls: it makes a new
// object for a pool.
package app.pool

interface PoolFactory {
    fun create(): Any
}

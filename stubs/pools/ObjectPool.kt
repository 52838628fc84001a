// Stand-in for AndroidX core's Pools.Pool role as Glide's FactoryPools hands it out, under the name
// the code calls.
package pools

interface ObjectPool {
    /** A pooled instance, or a new one when the pool is empty. */
    fun acquire(): Any

    /** Returns [instance] to the pool; false when the pool is full. */
    fun release(instance: Any): Boolean
}

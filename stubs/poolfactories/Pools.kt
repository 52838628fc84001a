// Stand-in for Glide's FactoryPools.threadSafe under the name the code calls: a synchronized pool
// that creates instances with [factory] when empty.
package poolfactories

import androidx.core.util.Pools
import pools.ObjectPool

object Pools {
    @JvmStatic
    fun threadSafe(size: Int, factory: () -> Any): ObjectPool {
        val pool = Pools.SynchronizedPool<Any>(size)
        return object : ObjectPool {
            override fun acquire(): Any = pool.acquire() ?: factory()

            override fun release(instance: Any): Boolean = pool.release(instance)
        }
    }
}

// Stand-in for the shrunk AndroidX Pools.SimplePool (a fixed-size object pool) under the name the
// code calls; it is the published androidx.core type.
package pools

typealias SimplePool = androidx.core.util.Pools.SimplePool<Any>

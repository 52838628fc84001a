// Stand-in for the shrunk internal of Glide's object pools (the pool decode jobs are acquired from and
// released to) under the name the code calls; it is the published AndroidX pool type.
package pool

typealias BufferPool = androidx.core.util.Pools.Pool<Any>

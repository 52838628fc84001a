// Stand-in for the shrunk internal of an image loader (a value of its memory cache) under the name
// the code calls: Coil's own memory cache value.
package memorycache

typealias CachedValue = coil3.memory.MemoryCache.Value

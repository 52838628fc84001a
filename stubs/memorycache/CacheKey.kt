// Stand-in for the shrunk internal of an image loader (the key of its memory cache) under the name
// the code calls: Coil's own memory cache key.
package memorycache

typealias CacheKey = coil3.memory.MemoryCache.Key

// Stand-in for the shrunk internal of an image loader (the loader's core: its options and its
// component registry) under the name the code calls.
package imaging

import imageloader.ComponentRegistry
import memorycache.MemoryCacheImpl

/** The parts of a loader that its pipeline steps read. */
class LoaderCore(@JvmField val options: Options, @JvmField val components: ComponentRegistry) {

    /** The loader's memory cache, created on first use; null when the loader has none. */
    class Options(@JvmField val memoryCache: Lazy<MemoryCacheImpl?>)
}

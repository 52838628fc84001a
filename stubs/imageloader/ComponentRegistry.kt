// Stand-in for the shrunk internal of an image loader (the registry of its pipeline components)
// under the name the code calls.
package imageloader

/** The interceptors, mappers, keyers, fetcher factories and decoder factories, in order. */
class ComponentRegistry(
    @JvmField val interceptors: List<*>,
    @JvmField val mappers: List<*>,
    @JvmField val keyers: List<*>,
    @JvmField val fetcherFactories: List<*>,
    @JvmField val decoderFactories: List<*>,
)

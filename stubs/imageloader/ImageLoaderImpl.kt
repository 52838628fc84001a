// Stand-in for the shrunk internal of an image loader (the loader a builder builds) under the name
// the code calls.
package imageloader

import android.content.Context
import request.DefaultRequestOptions
import util.ImageLoaderOptions

/** The loader: its defaults, its lazily created caches and call factory, and its components. */
class ImageLoaderImpl(
    @JvmField val context: Context,
    @JvmField val defaults: DefaultRequestOptions,
    @JvmField val memoryCacheLazy: Lazy<*>,
    @JvmField val diskCacheLazy: Lazy<*>,
    @JvmField val callFactoryLazy: Lazy<*>,
    @JvmField val components: ComponentRegistry,
    @JvmField val options: ImageLoaderOptions,
)

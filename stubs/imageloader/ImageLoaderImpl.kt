// Stand-in for the shrunk internal of an image loader (the loader a builder builds) under the name
// the code calls.
package imageloader

import android.content.Context
import request.DefaultRequestOptions
import util.ImageLoaderOptions
import q3.h_2

/** The loader: its defaults, its lazily created caches and call factory, and its components. */
class ImageLoaderImpl(
    @JvmField val context: Context,
    @JvmField val defaults: DefaultRequestOptions,
    @JvmField val memoryCacheLazy: Lazy<*>,
    @JvmField val diskCacheLazy: Lazy<*>,
    @JvmField val callFactoryLazy: Lazy<*>,
    @JvmField val components: ComponentRegistry,
    @JvmField val options: ImageLoaderOptions,
) {
    /** Loads [request]'s data into the view it names (enqueue); a request with no view is dropped. */
    fun b(request: h_2) {
        val target = request.target ?: return
        g0.f_2.x(request, target, this)
    }
}

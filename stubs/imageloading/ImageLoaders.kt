// Stand-in for the shrunk names under which the image composables reach Coil 3 (published, on the
// class path): its image loader and result image, and the factory that hands a loader out for a
// context.
package imageloading

import android.content.Context

typealias ImageFetcher = coil3.ImageLoader

typealias ImageLoader = coil3.ImageLoader

typealias ImageSource = coil3.Image

/** Gives the image loader to use in [context]. */
interface ImageLoaderFactory {
    fun create(context: Context): ImageFetcher
}

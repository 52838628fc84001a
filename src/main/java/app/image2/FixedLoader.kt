/*
 * Factory that returns the same given ImageLoader from every create call, whatever the context.
 */
package app.image2

import android.content.Context
import imageloading.ImageFetcher
import imageloading.ImageLoader
import imageloading.ImageLoaderFactory

class FixedLoader(val loader: ImageLoader) : ImageLoaderFactory {
    override fun create(context: Context): ImageFetcher {
        return loader
    }
}

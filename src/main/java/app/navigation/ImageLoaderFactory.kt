/*
 * Builds a Coil image loader from the application context with automatic size precision, a 100 ms
 * crossfade and a memory cache built from the application.
 */
package app.navigation

import coil.ImageLoader
import coil.memory.MemoryCache
import coil.size.Precision
import nu.veldezo.eventapp.EventApplication

class ImageLoaderFactory(private val application: EventApplication) {

    fun createImageLoader(): ImageLoader =
        ImageLoader.Builder(application.applicationContext).apply {
            precision(Precision.AUTOMATIC)
            crossfade(100)
            memoryCache { MemoryCache.Builder(application).build() }
        }.build()
}

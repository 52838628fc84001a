// Stand-in for Coil's singleton image loader lookup (SingletonImageLoader.get) under the name the
// code calls: one Coil 3 loader for the process, built on first use from the application context.
package imaging

import android.content.Context
import coil3.ImageLoader

object ImageLoaderProvider {
    @Volatile
    private var loader: ImageLoader? = null

    /** The process-wide image loader, created the first time it is asked for. */
    @JvmStatic
    fun get(context: Context): ImageLoader =
        loader ?: synchronized(this) {
            loader ?: ImageLoader.Builder(context.applicationContext).build().also { loader = it }
        }
}

// Stand-in for the shrunk factory lambda that builds Coil's image loader under the name the code
// calls, over the published Coil 3.
package app.image.factory

import android.content.Context
import app.image.ImageLoader

class ImageLoaderFactory(private val context: Context, private val kind: Int) {
    /** A new image loader with Coil's defaults for [context]. */
    fun create(): ImageLoader = coil3.ImageLoader.Builder(context).build()
}

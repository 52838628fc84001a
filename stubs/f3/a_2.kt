// Stand-in for the shrunk singleton entry of the image-loading library (it holds the factory for
// the app-wide image loader) under the name the code calls.
package f3

import android.content.Context
import imageloader.ImageLoaderImpl

object a_2 {
    /** Builds the app-wide loader when it is first needed. */
    @Volatile
    private var factory: (() -> ImageLoaderImpl)? = null

    /** Sets the factory for the app-wide loader. */
    @JvmStatic
    fun b(factory: () -> ImageLoaderImpl) {
        this.factory = factory
    }

    /** The app-wide loader, built by the factory on first use (imageLoader). */
    @Volatile
    private var loader: ImageLoaderImpl? = null

    /** The app-wide image loader; [context] is only used to reach the application's factory. */
    @JvmStatic
    fun a(context: Context): ImageLoaderImpl =
        loader ?: synchronized(this) {
            loader ?: (factory ?: throw IllegalStateException("No image loader factory for ${context.packageName}"))()
                .also { loader = it }
        }
}

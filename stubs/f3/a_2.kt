// Stand-in for the shrunk singleton entry of the image-loading library (it holds the factory for
// the app-wide image loader) under the name the code calls.
package f3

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
}

// Stand-in for the shrunk factory lambda of the application that builds the app-wide image loader,
// under the name the code calls.
package Od

import android.content.Context
import app.core.TaggedHolder
import imageloader.ImageLoaderImpl

class a_2(private val context: Context) : () -> ImageLoaderImpl {
    /** A loader built with the default options for [context]. */
    override fun invoke(): ImageLoaderImpl = TaggedHolder(context, 21).build()
}

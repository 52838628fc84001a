package loading

import android.widget.ImageView
import app.image.request.ImageRequestBuilder
import coil3.ImageLoader
import coil3.target.ImageViewTarget

/** Starts image loads into views. */
object ImageRequests {
    /** Loads [request]'s data into [view] through [loader], in the background. */
    @JvmStatic
    fun enqueue(request: ImageRequestBuilder, view: ImageView, loader: ImageLoader) {
        request.target = ImageViewTarget(view)
        loader.enqueue(request.build())
    }

    /** The same load as [enqueue], under the name the profile and pin-code screens call. */
    @JvmStatic
    fun load(request: ImageRequestBuilder, view: ImageView, loader: ImageLoader) = enqueue(request, view, loader)
}

// Stand-in for Coil's ImageView load (ImageView.load: the view as the request's target, the
// request enqueued on the loader) under the shrunk name the participant rows call.
package utils

import android.widget.ImageView
import app.image.request.ImageRequestBuilder
import coil3.ImageLoader
import coil3.target.ImageViewTarget

object HashUtils {
    /** Loads [request] into [view] with [loader]. */
    fun enqueue(request: ImageRequestBuilder, view: ImageView, loader: ImageLoader) =
        loader.enqueue(request.apply { target = ImageViewTarget(view) }.build())
}

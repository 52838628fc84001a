// Stand-in under a shrunk name for two outlined helpers: Coil's ImageView load (ImageView.load: the
// view as the request's target, the request enqueued on the loader), which the participant rows
// call, and the Safe Args check outlined from generated fromBundle code, which the profile setup's
// arguments call (the same check as app.util.HashUtils.hasArgument).
package utils

import android.os.Bundle
import android.widget.ImageView
import app.image.request.ImageRequestBuilder
import coil3.ImageLoader
import coil3.target.ImageViewTarget

object HashUtils {
    /** Loads [request] into [view] with [loader]. */
    fun enqueue(request: ImageRequestBuilder, view: ImageView, loader: ImageLoader) =
        loader.enqueue(request.apply { target = ImageViewTarget(view) }.build())

    /** Whether [bundle] holds [key], after giving it the class loader of [argsClass]. */
    @JvmStatic
    fun hasArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean =
        app.util.HashUtils.hasArgument(bundle, name, argsClass, key)

    /** profile: navigates [entry]'s controller to the destination or action [id]. */
    @JvmStatic
    fun navigate(id: Int, entry: navigation.NavigationBackStackEntry) = entry.controller.navigate(id)
}

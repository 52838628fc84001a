// Stand-in for Coil's image request builder under the shrunk name the code calls: its options as
// fields, built into a request of the published Coil 3.
package app.image.request

import android.content.Context
import app.image.transform.Transformation
import coil3.request.allowConversionToBitmap
import coil3.request.allowHardware
import coil3.request.placeholder
import coil3.request.transformations
import coil3.target.Target

class ImageRequestBuilder(private val context: Context) {
    /** Whether the image may be decoded into a hardware bitmap. */
    var allowHardware: Boolean = true

    /** Whether a decoded image may be converted to a bitmap, as transformations need. */
    var allowConversion: Boolean = true

    /** Applied to the decoded bitmap, in order. */
    var transformations: List<Transformation> = emptyList()

    /** What to load: a URL, a file, a URI or a data URI. */
    var data: Any? = null

    /** Receives the result; null leaves the result to the caller of execute. */
    var target: Target? = null

    /**
     * Coil's builder forgets the size, scale and lifecycle it resolved from an earlier target here.
     * This builder keeps none: Coil resolves them from the current target on every [build].
     */
    fun resetResolvedValues() {}

    /** The drawable shown while the image loads; null shows nothing. */
    private var placeholderDrawable: android.graphics.drawable.Drawable? = null

    /** Loads into [imageView]. */
    fun target(imageView: android.widget.ImageView) {
        target = coil3.target.ImageViewTarget(imageView)
    }

    /** Shows [drawable] while the image loads. */
    fun placeholder(drawable: android.graphics.drawable.Drawable?) {
        placeholderDrawable = drawable
    }

    fun build(): ImageRequest {
        val builder = coil3.request.ImageRequest.Builder(context)
            .data(data)
            .allowHardware(allowHardware)
            .allowConversionToBitmap(allowConversion)
            .transformations(transformations)
        target?.let { builder.target(it) }
        placeholderDrawable?.let { builder.placeholder(it) }
        return builder.build()
    }
}

// Stand-in for the shrunk image request builder of the image-loading library (ImageRequest.Builder)
// under the name the code calls: the context of the request, the data to load and the view it
// goes into.
package q3

import android.content.Context
import android.widget.ImageView

class h_2(@JvmField val context: Context) {
    /** The data to load: a URL string, or null for no image. */
    @JvmField
    var c: Any? = null

    /** The view the image goes into, set by [d]. */
    @JvmField
    var target: ImageView? = null

    /** Sets the view the image goes into (target). */
    fun d(view: ImageView) {
        target = view
    }

    /** The request as built (build): the builder itself carries everything a load needs. */
    fun a(): h_2 = this
}

// Stand-in for the shrunk Compose UI painterResource under the second name the code calls.
package app.res

import android.graphics.drawable.Drawable
import app.dispatch.ComposerImpl
import resources.PainterResources

object DetailCallback {
    /** The drawable resource [id], remembered while the id stays the same. */
    @JvmStatic
    fun painterResource(id: Int, changed: Int, composer: ComposerImpl): Drawable =
        PainterResources.painterResource(id, changed, composer)
}

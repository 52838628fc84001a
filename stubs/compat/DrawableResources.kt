// Stand-in for the shrunk AppCompat resources helper (AppCompatResources.getDrawable) under the name
// the code calls; AppCompat loads the drawable.
package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object DrawableResources {
    /** The drawable [id] of [context]'s theme; throws when the resource holds none. */
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable =
        checkNotNull(AppCompatResources.getDrawable(context, id)) { "No drawable for resource $id" }
}

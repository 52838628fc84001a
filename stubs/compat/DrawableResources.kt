// Stand-in for the shrunk AppCompat resources helper (AppCompatResources.getDrawable) under the name
// the code calls; AppCompat loads the drawable. Also the theme colour lookup of the shrunk Compose
// theme code (resolveColor), merged into the same class.
package compat

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import app.dispatch.ComposerImpl

object DrawableResources {
    /** The drawable [id] of [context]'s theme; throws when the resource holds none. */
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable =
        checkNotNull(AppCompatResources.getDrawable(context, id)) { "No drawable for resource $id" }

    /**
     * The colour that the theme attribute [attr] of the composition's context holds, packed as
     * android.graphics.Color packs colours; transparent when the theme does not set it.
     */
    @JvmStatic
    fun resolveColor(composer: ComposerImpl, attr: Int): Long {
        val context = composer.consume(Context::class.java) as Context
        val value = TypedValue()
        val color = if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
        return android.graphics.Color.pack(color)
    }
}

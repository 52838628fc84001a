// Stand-in for the shrunk Compose UI painterResource under the name the code calls.
package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.dispatch.ComposerImpl
import runtime.ComposerCompanion

object PainterResources {
    /**
     * The drawable resource [id] (vector or bitmap), loaded with the Context the host provides
     * under Context's class and kept while the id stays the same.
     */
    @JvmStatic
    fun painterResource(id: Int, changed: Int, composer: ComposerImpl): Drawable {
        val context = composer.consume(Context::class.java) as Context
        composer.startReplaceGroup(-1012123476)
        val invalid = composer.changed(id)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === ComposerCompanion.EMPTY) {
            remembered = checkNotNull(ContextCompat.getDrawable(context, id)) { "No drawable for resource $id" }
            composer.updateRememberedValue(remembered)
        }
        composer.end(false)
        return remembered as Drawable
    }
}

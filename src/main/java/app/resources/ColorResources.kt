package app.resources

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.dispatch.ComposerImpl

/** Colour resources read in a composition. */
object ColorResources {
    /** The colour resource [id] of the composition's context, packed as android.graphics.Color packs colours. */
    @JvmStatic
    fun colorResource(composer: ComposerImpl, id: Int): Long {
        val context = composer.consume(Context::class.java) as Context
        return Color.pack(ContextCompat.getColor(context, id))
    }
}

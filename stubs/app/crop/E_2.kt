// Stand-in for the shrunk Compose UI resources lookup (the resources behind stringResource) under
// the name the code calls.
package app.crop

import android.content.Context
import android.content.res.Resources
import app.dispatch.Composer
import app.dispatch.ComposerImpl

object E_2 {
    /** The component held by a component manager, as the entry point type asked for (EntryPoints.get). */
    @JvmStatic
    fun <T> l(entryPoint: Class<T>, component: Any): T = entryPoint.cast((component as Va.b_2).b())

    /** The resources of the Context the composition is hosted in. */
    @JvmStatic
    fun x(composer: Composer): Resources =
        ((composer as ComposerImpl).consume(Context::class.java) as Context).resources
}

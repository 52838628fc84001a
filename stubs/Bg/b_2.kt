// Stand-in for the shrunk start-up declaration lambda of the dependency-injection container (the
// block that declares the Android context and loads the modules) under the name the code calls.
package Bg

import android.app.Application
import android.content.Context

/** [kind] is the lambda's slot in the shrunk code; it is kept only to identify the block. */
class b_2(
    private val context: Context,
    @JvmField val kind: Int,
    private val module: kg.a_2
) : (Zh.a_2) -> Unit {

    override fun invoke(container: Zh.a_2) {
        // The Android context is declared first, so the module's factories can rely on it.
        container.a(Context::class.java, context)
        if (context is Application) {
            container.a(Application::class.java, context)
        }
        container.b(module)
    }
}

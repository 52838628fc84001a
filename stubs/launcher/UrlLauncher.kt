// Stand-in for Hilt's shrunk Contexts helper under the name the code calls: it finds the
// Application behind a context.
package launcher

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

object UrlLauncher {
    /**
     * The Application that [context] is or wraps; a context wrapping none gives its application
     * context. Throws when neither is an Application.
     */
    @JvmStatic
    fun getApplication(context: Context): Application {
        if (context is Application) return context
        var current: Context = context
        while (current is ContextWrapper) {
            val base = current.baseContext ?: break
            if (base is Application) return base
            current = base
        }
        return context.applicationContext as? Application
            ?: throw IllegalStateException("Could not find an Application in the given context: $context")
    }
}

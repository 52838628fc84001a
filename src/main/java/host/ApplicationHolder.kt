package host

import android.app.Application

/** The running application, for code that has no context of its own. */
object ApplicationHolder {
    lateinit var application: Application

    /** selfie: the application as a context. */
    val context: android.content.Context get() = application
}

package app.crop

import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import app.dispatch.ComposerImpl
import app.notice.LoadingDialog

/**
 * The image and notice helpers as Kotlin callers reach them by name, and the dark-theme check of
 * the app's Compose theme.
 */
object ImageCaptureUtils {
    /** Inflates the loading notice into [parent] and binds its views. */
    fun createLoadingDialog(parent: ViewGroup): LoadingDialog = inflateBinding(parent)

    /** Whether the composition's context is in night mode (isSystemInDarkTheme). */
    @JvmStatic
    fun isDarkTheme(composer: ComposerImpl): Boolean {
        val context = composer.consume(Context::class.java) as Context
        val uiMode = context.resources.configuration.uiMode
        return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

/*
 * Supplies one of three objects on demand, chosen by type. Types 0 and 1 build a loading dialog
 * over the activity's content view and differ only in the string resource shown. Any other type
 * reads CustomizationArgs from the launching intent. Each call builds a new object, and nothing is
 * cached here.
 */
package register.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import dialogs.createLoadingDialog
import extensions.getDimen
import nu.veldezo.sportid.register.RegisterActivity
import app.auth.CustomizationArgs

class RegisterActivityDialogProvider(
    private val activity: RegisterActivity,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val view = activity.findViewById<View>(android.R.id.content)
                // Before being returned, the dialog shows its progress indicator, has its icon
                // tinted with the value from getDimen, and is marked persistent.
                return createLoadingDialog(view as ViewGroup).apply {
                    setText(activity.getString(2132018237))
                    showProgress()

                    val color = activity.getDimen(2130968889)
                    (binding.icon as ImageView).setColorFilter(color)
                    persistent = true
                }
            }
            1 -> {
                val view = activity.findViewById<View>(android.R.id.content)
                return createLoadingDialog(view as ViewGroup).apply {
                    setText(activity.getString(2132018219))
                    showProgress()

                    val color = activity.getDimen(2130968889)
                    (binding.icon as ImageView).setColorFilter(color)
                    persistent = true
                }
            }
            else -> {
                // When the intent carries no such extra, a CustomizationArgs with both arguments
                // null is returned, so callers never receive null.
                return  activity.intent.getParcelableExtra<CustomizationArgs>("extra_customization")
                ?: CustomizationArgs(null, null)
            }
        }
    }
}

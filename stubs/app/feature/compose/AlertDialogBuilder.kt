// Stand-in for the shrunk dialog builder of Material Components under the name the code calls; the
// published MaterialAlertDialogBuilder does the work.
package app.feature.compose

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.DialogContainerBinding

/** Builds Material-styled alert dialogs in [context], which needs a Material theme. */
open class AlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {

    /** The dialog's body, inflated on first use and set as the dialog's view; its content frame takes a caller's view. */
    val binding: ViewBinding by lazy {
        DialogContainerBinding.inflate(LayoutInflater.from(getContext())).also { setView(it.root) }
    }

    /** Whether a back press or a tap outside closes the dialog. */
    @get:JvmName("isDialogCancelable")
    @set:JvmName("setDialogCancelable")
    var cancelable: Boolean = true
        set(value) {
            field = value
            setCancelable(value)
        }

    /** A negative button with the text [textId] that only closes the dialog. */
    fun setNegativeButton(textId: Int): AlertDialogBuilder {
        setNegativeButton(textId, null)
        return this
    }

    /** Shows the drawable [iconId] as the dialog's icon, tinted with [tint] unless that is null. */
    fun setIcon(iconId: Int, tint: ColorStateList?): AlertDialogBuilder {
        val icon = ContextCompat.getDrawable(context, iconId)?.mutate()
        if (icon != null && tint != null) icon.setTintList(tint)
        setIcon(icon)
        return this
    }
}

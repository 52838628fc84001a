// Stand-in for the shrunk dialog builder of Material Components under the name the code calls; the
// published MaterialAlertDialogBuilder does the work.
package app.feature.compose

import android.content.Context
import android.content.res.ColorStateList
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import databinding.DialogContainerBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Builds Material-styled alert dialogs in [context], which needs a Material theme. */
open class AlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {

    /** Shows the drawable [iconId] as the dialog's icon, tinted with [tint] unless that is null. */
    fun setIcon(iconId: Int, tint: ColorStateList?): AlertDialogBuilder {
        val icon = ContextCompat.getDrawable(context, iconId)?.mutate()
        if (icon != null && tint != null) icon.setTintList(tint)
        setIcon(icon)
        return this
    }

    /** The dialog's custom content area, made and set as the dialog's view on first use. */
    val binding: DialogContainerBinding by lazy {
        DialogContainerBinding(FrameLayout(context)).also { setView(it.root) }
    }

    /** Whether back and taps outside close the dialog. */
    var cancelable: Boolean = true
        set(value) {
            field = value
            setCancelable(value)
        }

    /** A negative button labelled [textId] that only closes the dialog. */
    fun setNegativeButton(textId: Int): AlertDialogBuilder {
        setNegativeButton(textId, null)
        return this
    }

    // settings: the buttons and icon tint of the edit profile's photo and delete dialogs.
    fun setIcon(iconId: Int, tint: Int): AlertDialogBuilder = setIcon(iconId, ColorStateList.valueOf(tint))

    /** A button labelled [textId] that runs [job] and closes the dialog. */
    fun setPrimaryButton(textId: Int, job: () -> Unit): AlertDialogBuilder {
        setPositiveButton(textId) { _, _ -> job() }
        return this
    }

    fun setSecondaryButton(textId: Int, job: () -> Unit): AlertDialogBuilder {
        setNeutralButton(textId) { _, _ -> job() }
        return this
    }

    fun setConfirmButton(textId: Int, job: () -> Unit): AlertDialogBuilder = setPrimaryButton(textId, job)

    fun setCancelButton(textId: Int): AlertDialogBuilder = setNegativeButton(textId)

    /** settingslist: the button labelled [textId] for an action that can't be undone, handled by [listener]. */
    fun setDestructiveButton(textId: Int, listener: android.content.DialogInterface.OnClickListener?): AlertDialogBuilder {
        setPositiveButton(textId, listener)
        return this
    }

    // profile: the builder calls of the start number sheet's confirmation (ProfileStartNumberClickListener).
    fun icon(iconId: Int, tint: Int): AlertDialogBuilder = setIcon(iconId, tint)

    fun title(textId: Int): AlertDialogBuilder = also { setTitle(textId) }

    fun message(textId: Int): AlertDialogBuilder = also { setMessage(textId) }

    fun positiveButton(textId: Int, listener: android.content.DialogInterface.OnClickListener?): AlertDialogBuilder =
        also { setPositiveButton(textId, listener) }

    fun negativeButton(textId: Int): AlertDialogBuilder = setNegativeButton(textId)
}

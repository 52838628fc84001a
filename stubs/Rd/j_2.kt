// Stand-in for the shrunk Material dialog builder under the name the code calls: the shrunk
// method names over the published MaterialAlertDialogBuilder.
package Rd

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class j_2(private val context: Context) {
    private val builder = MaterialAlertDialogBuilder(context)

    /** Sets the icon from [iconRes], tinted with [tint] unless it is null. */
    fun e(iconRes: Int, tint: Int?): j_2 {
        val icon = ContextCompat.getDrawable(context, iconRes)
        if (icon != null && tint != null) {
            DrawableCompat.setTint(DrawableCompat.wrap(icon).mutate(), tint)
        }
        builder.setIcon(icon)
        return this
    }

    /** Sets the title. */
    fun k(titleRes: Int): j_2 {
        builder.setTitle(titleRes)
        return this
    }

    /** Sets the message. */
    fun f(messageRes: Int): j_2 {
        builder.setMessage(messageRes)
        return this
    }

    /** Sets the negative button with its [listener]. */
    fun i(textRes: Int, listener: DialogInterface.OnClickListener?): j_2 {
        builder.setNegativeButton(textRes, listener)
        return this
    }

    /** Sets the positive button, which only closes the dialog. */
    fun g(textRes: Int): j_2 {
        builder.setPositiveButton(textRes, null)
        return this
    }

    /** Builds and shows the dialog. */
    fun m(): AlertDialog = builder.show()
}

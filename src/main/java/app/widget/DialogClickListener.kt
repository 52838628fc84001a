package app.widget

import android.app.AlertDialog
import android.view.View
import app.image.LantaViaNavigator

/** Row [index] of the option [sheet] shown in [dialog]: closes the dialog and runs the row's listener (3 and 4 have none). */
class DialogClickListener(
    private val sheet: LantaViaNavigator,
    private val dialog: AlertDialog,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        when (index) {
            0 -> sheet.firstListener
            1 -> sheet.secondListener
            2 -> sheet.thirdListener
            else -> null
        }?.onClick(dialog, index)
    }
}

package common

import android.content.DialogInterface

/**
 * A dialog button's action that needs nothing from the screen, picked by [kind]: 1 cancels the
 * dialog (a "not now" button), any other kind dismisses it.
 */
class DialogActionListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            1 -> dialog.cancel()
            else -> dialog.dismiss()
        }
    }
}

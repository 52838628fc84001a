package dialogs

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A dialog that shows only a spinning progress indicator while work runs. */
class ProgressDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}

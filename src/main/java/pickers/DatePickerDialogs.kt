package pickers

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar
import java.util.Date

/** The date picker of the registration form. */
object DatePickerDialogs {
    /** Shows a picker on [date]; [listener] gets the picked day and [onDismiss] runs when it closes. */
    fun show(context: Context, listener: DatePickerDialog.OnDateSetListener, date: Date, onDismiss: lc.a_2) {
        val calendar = Calendar.getInstance().apply { time = date }
        DatePickerDialog(context, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            .apply { setOnDismissListener { onDismiss.b() } }
            .show()
    }
}

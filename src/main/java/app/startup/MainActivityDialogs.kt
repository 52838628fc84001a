package app.startup

import androidx.appcompat.app.AlertDialog
import nu.veldezo.event_core.feature.main.MainActivity

/**
 * A new dialog for showing an error message on the main screen, closed with its OK button; the
 * caller sets the message and shows it.
 */
val MainActivity.errorDialog: AlertDialog
    get() = AlertDialog.Builder(this)
        .setPositiveButton(android.R.string.ok, null)
        .create()

/*
 * Handles clicks on the start-number fragment, with caseId choosing the behaviour. Case 0 calls
 * o() on the fragment's helper. Case 1 does the same once the view model reports finished;
 * otherwise it clears the input's focus and calls connect. Every other id opens a confirmation
 * dialog.
 */
package startnumber.ui

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.feature.compose.AlertDialogBuilder
import event.state.EventState
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import selfie.action.DialogClickHandler
import y2.H_2

// caseId selects which of the fragment's click handlers this instance acts as
internal class StartNumberClickListener(
    private val fragment: SettingsEditProfileStartNumberFragment,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            // Comparing with true means a null finished value takes the connect path.
            1 -> if (fragment.viewModel.finished.d() == true) {
                (fragment.helper.value as H_2).o()
            } else {
                (fragment.binding.input.editText as AppCompatEditText).clearFocus()
                fragment.viewModel.connect()
            }

            0 -> (fragment.helper.value as H_2).o()
            else -> {
                val context = fragment.requireContext()
                val d = AlertDialogBuilder(context)
                d.setIcon(2131231515, EventState.primaryColor)
                d.setTitle(2132018159)
                d.setMessage(2132018158)
                // The positive button hands the fragment to DialogClickHandler with code 3, and
                // the negative button gets no handler.
                d.setPositiveButton(2132017607, DialogClickHandler(3, fragment))
                d.setNegativeButton(2132017561)
                d.show()
            }
        }
    }
}

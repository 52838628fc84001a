/*
 * Handles clicks on the sheet's buttons, with kind choosing the behaviour. Kind 0 submits the
 * typed start number, or calls navController.o() while loading is true. Any other kind opens an
 * alert whose positive button hands the fragment to DialogClickHandler.
 */
package profile.startnumber

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import selfie.action.DialogClickHandler
import app.feature.compose.AlertDialogBuilder
import event.state.EventState
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

/**
 * Click listeners of [ProfileStartNumberBottomSheetFragment]; [kind] selects the listener.
 */
class ProfileStartNumberClickListener(
    private val fragment: ProfileStartNumberBottomSheetFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.apply {
                    when {
                        // A null loading value counts as not loading and falls through to
                        // submitting. The observer sets loading to true after Linked or
                        // NoParticipant, so a click after that no longer submits again.
                        viewModel.loading.value == true -> navController.o()
                        else -> {
                            (binding.startNumberLayout.editText as AppCompatEditText).clearFocus()
                            // Focus is cleared from the input first, and only then does
                            // submitStartNumber launch linkStartNumber.
                            viewModel.submitStartNumber()
                        }
                    }
                }
            }
            else -> {
                AlertDialogBuilder(fragment.requireContext()).apply {
                    icon(2131231515, EventState.getPrimaryColor())
                    title(2132018159)
                    message(2132018158)
                    positiveButton(2132017607, DialogClickHandler(7, fragment))
                    // Only a label is given for the negative button; no handler is passed.
                    negativeButton(2132017561)
                }.show()
            }
        }
    }
}

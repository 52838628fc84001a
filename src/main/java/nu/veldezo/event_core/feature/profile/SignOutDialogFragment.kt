package nu.veldezo.event_core.feature.profile

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.feature.compose.AlertDialogBuilder
import nu.veldezo.event_core.R
import selfie.action.DialogClickHandler

/**
 * The global profile's sign-out question (the dialog that the profile tab shows before it signs out): its sign-out
 * button hands over to the profile tab's dialog action ([DialogClickHandler] 6), which ends the session.
 */
class SignOutDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The profile tab stays below this dialog in the same navigation host.
        val profile = parentFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
        return AlertDialogBuilder(requireContext())
            .setTitle(R.string.profile_sign_out_title)
            .setMessage(R.string.profile_sign_out_message)
            .setPositiveButton(R.string.profile_global_sign_out, DialogClickHandler(6, profile))
            .setNegativeButton(R.string.profile_sign_out_cancel, null)
            .create()
    }
}

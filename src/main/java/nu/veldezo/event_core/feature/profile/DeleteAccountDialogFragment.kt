package nu.veldezo.event_core.feature.profile

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.feature.compose.AlertDialogBuilder
import app.util.apiCatching
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R

/**
 * The global profile's delete-account question: confirmed, the profile's data is deleted at the server as the edit
 * profile's delete-profile dialog does it (a reset, whose answer is stored), in the profile tab's view model scope.
 * A failed reset is told in a toast.
 */
class DeleteAccountDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The profile tab stays below this dialog in the same navigation host.
        val viewModel = parentFragmentManager.fragments.filterIsInstance<ProfileFragment>().first().profileViewModel
        return AlertDialogBuilder(requireContext())
            .setTitle(R.string.profile_delete_account_title)
            .setMessage(R.string.profile_delete_account_message)
            .setPositiveButton(R.string.profile_global_delete_account) { _, _ ->
                val context = requireContext().applicationContext
                viewModel.viewModelScope.launch {
                    apiCatching { viewModel.profileRepository.profileApi.reset() }.data
                        ?.let { viewModel.profileRepository.updateProfile(it, syncParticipant = false) }
                        ?: Toast.makeText(context, R.string.common_error_generic, Toast.LENGTH_LONG).show()
                }
            }
            .setNegativeButton(R.string.profile_sign_out_cancel, null)
            .create()
    }
}

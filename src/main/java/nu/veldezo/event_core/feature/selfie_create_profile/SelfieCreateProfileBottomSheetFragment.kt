/*
 * Asks the user to confirm creating a profile in a bottom sheet that opens fully expanded. The
 * confirm button calls createProfile on the StartupViewModel shared with the activity. The sheet
 * closes itself once the profile stream delivers a value with non-null data. Link and button
 * colors come from the current theme in EventState.
 */
package nu.veldezo.event_core.feature.selfie_create_profile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSelfieCreateProfileBottomSheetBinding
import app.startup.StartupViewModel
import event.state.EventState
import util.viewBinding

@AndroidEntryPoint
class SelfieCreateProfileBottomSheetFragment : Hilt_SelfieCreateProfileBottomSheetFragment() {

    private val binding by viewBinding(FragmentSelfieCreateProfileBottomSheetBinding::bind) {}
    /**
     * Activity scope lets other screens using this view model observe the same profile result.
     */
    private val viewModel by activityViewModels<StartupViewModel>()
    val navController by lazyNavController()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        d.behavior.apply {
            isDraggable = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return d
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Layout-change animations in the container stay local and do not animate the sheet
            // around it.
            container.layoutTransition.setAnimateParentHierarchy(false)

            tvDescription.setLinkTextColor(EventState.getAccentColor())

            btnConfirm.setTextColor(EventState.getPrimaryColor())
            btnConfirm.setOnClickListener {
                viewModel.createProfile()
            }

            viewModel.profileLiveData.observe(viewLifecycleOwner) {
                // A value with null data keeps the sheet open, so confirm can be pressed again.
                if (it.data != null) {
                    navController.navigateUp()
                }
            }
        }
    }
}

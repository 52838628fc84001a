/*
 * Shows a participant's details in a bottom sheet and sends the user on to the profile, past
 * events, extended info or a follow request. The fragment-scoped ParticipantDetailViewModel drives
 * nearly every view through LiveData: participant, profile, selectedTabData, participantStatus and
 * showActions. Its eventFlow and shareFlow carry one-off navigation and sharing. Follow requests
 * go through the activity-scoped StartupViewModel, and its callback closes the sheet on REQUESTED
 * or REJECTED. The public getters near the end hand the view, the nav controller and the view
 * model to ParticipantDetailObserver2.
 */
package nu.veldezo.event_core.feature.participant_detail

import app.analytics.AnalyticsParams
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.dispatch.AnalyticsEvent
import launcher.lazyUrlLauncher
import nu.veldezo.event_core.data.model.FollowState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.databinding.FragmentParticipantDetailBottomSheetBinding
import nu.veldezo.event_core.global.Feature
import app.participant.ParticipantDetailFragmentArgs
import app.participant.ParticipantDetailObserver2
import androidx.navigation.NavController
import participantdetail.ParticipantDetailViewModel
import app.startup.StartupViewModel
import event.state.EventState
import sheets.J
import util.viewBinding

/**
 * A bottom sheet dialog for displaying a participant's detailed information.
 */
@AndroidEntryPoint
class ParticipantDetailBottomSheetFragment : Hilt_ParticipantDetailBottomSheetFragment() {

    private val binding by viewBinding(FragmentParticipantDetailBottomSheetBinding::bind)
    private val viewModel by viewModels<ParticipantDetailViewModel>()
    /** dispatch: the sheet's first-commit view model, whose refresh and sync run while the sheet shows. */
    private val sheetViewModel by viewModels<app.participant.ParticipantDetailViewModel>()
    private val followActionViewModel by activityViewModels<StartupViewModel>()
    private val urlLauncher by lazyUrlLauncher()
    private val args by navArgs<ParticipantDetailFragmentArgs>()
    /**
     * The lazy cast delays requireDialog until first use, since it throws before the dialog
     * exists.
     */
    private val bottomSheetBehavior by lazy { (requireDialog() as BottomSheetDialog).behavior }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the superclass's dialog is not a
        // BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.J = true
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val animTime = requireContext().resources.getInteger(android.R.integer.config_shortAnimTime)

        // dispatch: the first-commit refresh (polling while the participant races) and sync run while the sheet shows
        sheetViewModel.participantRefresh.observe(viewLifecycleOwner) {}
        sheetViewModel.participantSplits.observe(viewLifecycleOwner) {}

        // Update analytics
        viewModel.analyticsTracker.analytics.logEvent(
            AnalyticsEvent("participant_detail_view", AnalyticsParams(args.participantId))
        )

        binding.infoRoundProgressBar.apply {
            setFinishedStrokeColor(EventState.accentColor)
        }
        binding.profile.apply {
            // The profile button is hidden entirely when the PROFILE feature is disabled.
            isVisible = Feature.PROFILE.isEnabled()
            setTextColor(EventState.primaryColor)
            iconTint = EventState.primaryColorStateList
            setOnClickListener {
                // If the participant or its userId is null at click time, the elvis return makes
                // the click do nothing.
                findNavController().navigate(
                    ParticipantDetailBottomSheetFragmentDirections.toProfile(
                        authorId = viewModel.participant.value?.userId ?: return@setOnClickListener
                    )
                )
            }
        }

        binding.follow.apply {
            setTextColor(EventState.primaryColor)
            iconTint = EventState.primaryColorStateList
            setOnClickListener {
                viewModel.participant.value?.let { onFollowClick(it) }
            }
        }

        // While profile is null, the button is hidden and gets no new listener. Each non-null
        // profile replaces the listener with one that captures that profile's userId.
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            binding.showPastEvents.apply {
                isVisible = profile != null
                if (profile == null) return@apply
                setOnClickListener {
                    findNavController().navigate(
                        ParticipantDetailBottomSheetFragmentDirections.toProfilePastEvents(profile.userId)
                    )
                }
            }
        }

        // The first-commit page chooser: the race phase's page, the header, or the public profile.
        viewModel.participant.observe(viewLifecycleOwner, ParticipantDetailObserver2(this, 0))

        // A null participant counts as NONE. The follow button then shows, but clicking it does
        // nothing because the click handler needs a participant.
        viewModel.participant.observe(viewLifecycleOwner) { participant ->
            val followStatus = participant?.followStatus ?: FollowState.NONE

            binding.follow.apply {
                isVisible = when (followStatus) {
                    FollowState.NONE -> true
                    FollowState.REQUESTED -> false
                    FollowState.FOLLOW -> false
                    else -> false
                }
            }

            // Extended info is hidden again on each emission, so only FOLLOW shows it. For
            // example, FOLLOW followed by NONE hides it.
            binding.showExtendedInfo.isVisible = false
            when (followStatus) {
                FollowState.NONE -> {
                }

                FollowState.REQUESTED -> {
                }

                FollowState.FOLLOW -> {
                    binding.showExtendedInfo.apply {
                        isVisible = true
                        setOnClickListener {
                            findNavController().navigate(
                                ParticipantDetailBottomSheetFragmentDirections.toExtendedInfo(
                                    participantId = viewModel.participant.value?.userId
                                        ?: return@setOnClickListener
                                )
                            )
                        }
                    }
                }

                else -> {
                }
            }
        }

        viewModel.showActions.observe(viewLifecycleOwner) { isActive ->
            binding.positionBar.animate().alpha(if (isActive) 1f else 0f)
        }

        viewModel.selectedTabData.observe(viewLifecycleOwner) { data ->
            binding.distance.apply {
                // Text is set only when the action bar is visible and selectedTab is non-null.
                // Otherwise return@apply skips setText and the previous text stays.
                isVisible = data.isActionBarVisible
                if (data.isActionBarVisible) setText(
                    getString(
                        data.selectedTab?.kilometersResourceId ?: return@apply
                    )
                )
            }

            binding.name.text = data.participantName
            binding.nationality.text = data.nationalityCode
            binding.bib.text = data.bibNumber
            binding.position.text = data.position

            binding.infoRoundProgressBar.apply {
                max = data.infoRoundProgressMax
                progress = data.infoRoundProgress
            }
            // The listener is replaced on each emission and calls the latest data's
            // onPositionClicked.
            binding.position.setOnClickListener {
                data.onPositionClicked(requireContext())
            }

        }

        viewModel.participantStatus.observe(viewLifecycleOwner) { status ->
            status?.let { binding.info.setImageResource(it.getInfoImage()) }
            binding.info.setOnClickListener {
                viewModel.participantStatus.value?.let { status ->
                    status.getInfoDialog(requireContext()).show()
                }
            }
        }

        viewModel.isMeButtonVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.me.isVisible = isVisible
        }

        // Every emitted direction is navigated to as it arrives.
        viewModel.eventFlow.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }

        viewModel.shareFlow.observe(viewLifecycleOwner) { participant ->
            participant.onShareData.launch(requireContext())
        }
    }

    /**
     * Lazy, so findNavController is not called until the page chooser first asks for it.
     */
    private val navControllerLazy = lazy { findNavController() }

    /** The sheet's views as the page chooser names them. */
    fun getBinding2() = ParticipantDetailSheetBinding(requireView())

    /** The navigation controller, looked up when first used. */
    fun getComponentManager(): Lazy<NavController> = navControllerLazy

    /** The view model that the sheet shares with its pages. */
    fun getSharedViewModel() = viewModel

    fun onFollowClick(participant: Participant) {
        viewModel.analyticsTracker.analytics.logEvent(
            AnalyticsEvent("participant_detail_click_follow", AnalyticsParams(participant.id))
        )

        viewModel.selectedTab.set(true)

        // The callback closes the sheet only when the resulting status is REQUESTED or REJECTED;
        // any other status keeps it open.
        followActionViewModel.onParticipantClicked(requireContext(), participant) {

            when (it.followStatus) {
                FollowState.REQUESTED -> {
                    findNavController().popBackStack()
                }

                FollowState.REJECTED -> {
                    findNavController().popBackStack()
                }

                else -> Unit
            }
        }
    }
}

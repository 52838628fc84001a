/*
 * Acts as one observer callback for the participant detail sheet, with observerType deciding how
 * the untyped payload is read and which views change. Each branch casts data to the type its
 * paired LiveData is expected to emit, so a mismatch throws ClassCastException at the cast. The
 * branches toggle the this-is-me button, fill the compose stats view, show share loading, set up
 * the state and follow buttons, open a stop-follow confirmation dialog and start profile setup.
 * Branch 4 ignores the payload, while the default branch reads the participant from the view
 * model.
 */
package app.participant

import android.view.View
import androidx.camera.core.c_2
import app.chat.holder.ClickHandler
import app.feature.compose.AlertDialogBuilder
import app.tracking.ParticipantPassingInfo
import app.ui.lambdas.CompositionStrategies
import event.state.EventState
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.global.Feature

class ParticipantDetailObserver(
    private val fragment: ParticipantDetailBottomSheetFragment,
    private val observerType: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (observerType) {
            // The this-is-me button shows only when a profile exists, that profile has no
            // participant and the PROFILE feature is on; otherwise it is GONE.
            0 -> {
                val profile = data as Profile?
                fragment.binding22.thisIsMeButton.visibility =
                    if (profile != null && !profile.hasParticipant()
                        && Feature.PROFILE.isEnabled()
                    ) View.VISIBLE else View.GONE
            }

            1 -> {
                val participantAndStatus = data as ParticipantPassingInfo?

                fragment.binding22.composeView.apply {
                    // Content is set only when stats are present, so a null info or null stats
                    // leaves whatever the compose view already shows.
                    if (participantAndStatus?.participantStats != null) {
                        setViewCompositionStrategy(CompositionStrategies.DEFAULT)
                        setContent {
                            ScreenContentLambda(
                                participantAndStatus,
                                fragment
                            )
                        }
                    }
                }
            }

            2 -> {
                // This is a non-null cast, so a null emission throws here.
                val isShareLoading = data as Boolean
                fragment.binding22.profileStateButton.setLoading(isShareLoading)
            }

            3 -> {
                // The payload is a pair of participant and enabled flag, and both must be non-null
                // or neither button changes.
                val pair = data as Pair<*, *>
                val participant = pair.first as Participant?
                val enabled = pair.second as Boolean?
                if (participant != null && enabled != null) {
                    fragment.binding22.profileStateButton.apply {
                        isEnabled = enabled
                        // Visibility of both buttons follows the LIVE_TRACKING flag alone,
                        // whatever the enabled value.
                        visibility =
                            if (Feature
                                    .LIVE_TRACKING
                                    .isEnabled()
                            ) View.VISIBLE else View.GONE
                    }
                    fragment.binding22.followButton.apply {
                        setDisabledClickable(enabled)
                        visibility =
                            if (Feature
                                    .LIVE_TRACKING.isEnabled()
                            ) View.VISIBLE else View.GONE
                        // Text and checked state are the inverse of isFollowing: a followed
                        // participant shows the stop-follow label and is unchecked.
                        text =
                            if (participant.isFollowing) {
                                fragment.getString(R.string.move_participant_stop_follow_button)
                            } else {
                                fragment.getString(R.string.participant_detail_follow_from_overview_button)
                            }

                        isChecked =
                            !participant.isFollowing
                        // A new listener is set on every emission so it captures this emission's
                        // participant and enabled value.
                        setOnClickListener(
                            ClickHandler(
                                enabled,
                                fragment,
                                participant,
                                2
                            )
                        )
                    }
                }
            }

            4 -> {
                // The dialog is styled with the event's primary color and built from the
                // fragment's context, so the fragment must be attached.
                fragment.requireContext().run {
                    AlertDialogBuilder(this).apply {
                        setIcon(
                            R.drawable.ic_stop_follow,
                            EventState.primaryColor
                        )
                        setTitle(R.string.move_participant_stop_follow_title)
                        setMessage(R.string.move_participant_stop_follow_text)
                        // Confirming passes control to ParticipantDetailClickListener with type 1,
                        // and the cancel button gets no listener.
                        setPositiveButton(
                            R.string.move_participant_stop_follow_confirm,
                            ParticipantDetailClickListener(
                                fragment,
                                1
                            )
                        )
                        setNegativeButton(
                            R.string.global_dialog_cancel
                        )
                        show()
                    }
                }
            }

            else -> {
                // Passes the componentManager value and a ProfileSetupStepStyleBase holding the
                // current participant's first name, null when none is loaded, to c_2.z.
                val navController = fragment.componentManager.value
                c_2.z(
                    navController,
                    ProfileSetupStepStyleBase(
                        fragment.detailViewModel
                            .participant.value?.firstName
                    )
                )
            }
        }
    }
}

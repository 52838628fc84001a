/*
 * Observes the participant detail bottom sheet's data, with `index` choosing the payload. At index
 * 0, a Participant with a visible public profile sends the sheet away through navigation. Any
 * other Participant selects a before/during/after child fragment by race state and fills in the
 * name, subtitle, avatar, bib and live-tracking state. Any other index takes ParticipantStats and
 * updates the donut progress. Null values are ignored, and a payload that does not match the index
 * fails its cast.
 */
package app.participant

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.event.ui.ParticipantStats
import imaging.ImageLoaderProvider
import app.image.request.ImageRequestBuilder
import app.navigation.ParticipantDetailNavAction
import app.navigation.navigateSafe
import app.settings.LiveTrackingToggle
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.R

class ParticipantDetailObserver2(
    private val fragment: ParticipantDetailBottomSheetFragment,
    private val index: Int,
) : Observer<Any?> {
    /**
     * `obj` is `Any?` because one class observes two data types, so the casts rely on `index`
     * being paired with the right source.
     */
    override fun onChanged(obj: Any?) {
        when (index) {
            0 -> {
                if (obj != null) {
                    with(obj as Participant) {
                        // This alias keeps the sheet reachable after the local `fragment` declared
                        // below shadows the property.
                        val participantView = this@ParticipantDetailObserver2.fragment
                        // A local copy allows a smart cast to non-null in the checks that follow.
                        val profile = profile

                        if (!isHidden && profile != null && profile.isPublic) {
                            // A visible public profile leaves the sheet instead of showing the details here
                            val currentFragment =
                                participantView.getBinding2().fragmentContainer.getFragment<Fragment?>()
                            val navController = participantView.getComponentManager()
                            // The child container is empty and `followed` is true or null, so the
                            // app navigates to this participant's detail. Otherwise it navigates
                            // up. Example: `followed` = false, or a child already shown, leads to
                            // navigateUp.
                            if (currentFragment == null && followed != false) {
                                navController.value.navigateSafe(ParticipantDetailNavAction(id))
                                return
                            }
                            navController.value.navigateUp()
                        } else {
                            val raceState = getRaceState()
                            // An empty container falls back to a plain Fragment, so the class
                            // check below differs on first show and a transaction runs.
                            val currentFragment =
                                participantView.getBinding2().fragmentContainer.getFragment<Fragment?>()
                                    ?: Fragment()
                            // Used as an expression with no else, so every RaceState is covered.
                            // The argument id comes from the shared view model, not from this
                            // Participant's `id`.
                            val fragment: Fragment = when (raceState) {
                                RaceState.BEFORE -> {
                                    ParticipantDetailBeforeFragment().also {
                                        it.arguments = Bundle().apply {
                                            putLong(
                                                "participantId",
                                                participantView.getSharedViewModel().getParticipantId()
                                            )
                                        }
                                    }
                                }

                                RaceState.DURING -> {
                                    ParticipantDetailDuringFragment().also {
                                        it.arguments = Bundle().apply {
                                            putLong(
                                                "participantId",
                                                participantView.getSharedViewModel().getParticipantId()
                                            )
                                        }
                                    }
                                }

                                RaceState.AFTER -> {
                                    ParticipantDetailAfterFragment().also {
                                        it.arguments = Bundle().apply {
                                            putLong(
                                                "participantId",
                                                participantView.getSharedViewModel().getParticipantId()
                                            )
                                        }
                                    }
                                }
                            }
                            // The new instance is kept only when the stage changes. Example: two
                            // emissions that are both DURING cause one replace, not two, so the
                            // child is not restarted.
                            if (fragment.javaClass != currentFragment.javaClass) {
                                participantView.childFragmentManager.beginTransaction().apply {
                                    // Animation resources are given in the order enter, exit,
                                    // popEnter, popExit.
                                    setCustomAnimations(
                                        2130837542,
                                        2130837543,
                                        2130837544,
                                        2130837545
                                    )
                                    replace(R.id.fragmentContainer, fragment)
                                    // `commit()` schedules the replace; it is not applied
                                    // synchronously.
                                    commit()
                                }
                            }

                            participantView.getBinding2().nameView.text = fullName()
                            participantView.getBinding2().subtitleView.text = subtitle()
                            if (profile != null) {
                                // With no profile or no avatar URL, the avatar and nameView are
                                // left as they were.
                                profile.avatarUrl?.let { url ->
                                    val avatarView = participantView.getBinding2().avatarView
                                    val imageLoader = ImageLoaderProvider.get(avatarView.context)
                                    // The image loads asynchronously into avatarView; `data` must
                                    // be set before `build()`.
                                    val request = ImageRequestBuilder(avatarView.context)
                                    request.data = url
                                    request.target(avatarView)
                                    imageLoader.enqueue(request.build())
                                    participantView.getBinding2().nameView.visibility = View.GONE
                                }
                            }

                            // Passes the sheet, 1 and this participant to the LIVE_TRACKING
                            // feature's `applyIfEnabled`.
                            Feature.LIVE_TRACKING.applyIfEnabled(LiveTrackingToggle(participantView, 1, this))
                            participantView.getBinding2().bibView.text = shortName
                        }
                    }
                }
            }

            else -> {
                // Non-zero indexes get ParticipantStats; a null value leaves the progress at its
                // previous value.
                if (obj != null) {
                    with(obj as ParticipantStats) {
                        val participantView = this@ParticipantDetailObserver2.fragment
                        participantView.getBinding2().progressView.setProgress(progress)
                    }
                }
            }
        }
    }
}

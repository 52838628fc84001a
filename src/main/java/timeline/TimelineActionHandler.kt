/*
 * Routes the timeline screen's callbacks through one function object, where the branch number
 * fixed at construction decides how each incoming value is handled. Most branches cast the
 * argument straight to the type they expect and then act on the fragment's binding, header adapter
 * or header state, the timeline view model's analytics, the navigator or the shared preferences.
 * Branches 3, 4 and 7 check the value's type first and do nothing for types they do not handle.
 * Several branches record an analytics event before they navigate, so a click is tracked even when
 * the destination comes from data.
 */
package timeline

import app.dispatch.AnalyticsEvent
import app.analytics.AnalyticsParams as AnalyticsProperties
import android.net.Uri
import android.view.View
import androidx.camera.core.c_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentTimelineBinding
import mapping.ParticipantMapper as LiveTrackingDirections
import event.state.EventState
import extensions.CoreExtensions
import kotlinx.coroutines.launch
import links.UrlLauncher
import app.navigation.ImageOverlayDirections
import navigation.UpdateDetailDirections
import nu.veldezo.event_core.data.model.ButtonAction
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.global.Feature
import preferences.AppPreferences
import navigation.NavigationHelper

/**
 * The branch value picks one of fourteen behaviours: 0 to 12 each have their own case, and every
 * other value, negatives included, falls through to the final Boolean case.
 */
class TimelineActionHandler(
    val fragment: TimelineFragment,
    val branch: Int,
) : Function1<Any?, Unit> {

    /**
     * A cast that does not fit the value passed in throws ClassCastException, so each branch
     * relies on its caller supplying the matching type.
     */
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {
                val it = it as Boolean
                this.fragment.binding.swipeRefresh.isRefreshing = it
            }
            1 -> {
                val state = it as ProfilesState
                // The layout manager state is saved before the header list is replaced and
                // restored afterwards, so the live tracking list keeps its scroll position across
                // updates.
                val layoutState = this.fragment.binding.liveTrackingView.layoutManager?.onSaveInstanceState()
                val participants = state.participants.toMutableList()
                val profile = state.profile
                // The participant linked to the profile is shown as the profile itself
                val ownParticipant = state.participants.firstOrNull { participant ->
                    val own = profile?.participant
                    // There is no match when the profile, or its participant, is null, so
                    // ownParticipant stays null and the list is left unchanged.
                    own != null && participant.id == own.id
                }
                if (ownParticipant != null) {
                    // Removing the match keeps the user's own participant from showing twice, once
                    // inside the profile header and once as a plain entry. Only the first equal
                    // element is removed.
                    participants.remove(ownParticipant)
                }
                // The copy puts the participant object from the current state onto the profile, so
                // the header shows the same data as the list it was taken from.
                val headerProfile = if (ownParticipant != null) profile?.copy(participant = ownParticipant) else profile
                val items = buildList<Any?> {
                    // The profile is only offered when the PROFILE feature allows it, and
                    // filterNotNull then drops it when there is no profile at all.
                    Feature.PROFILE.applyIfEnabled { add(headerProfile) }
                    addAll(participants)
                }.filterNotNull()
                val adapter = this.fragment.headerAdapter
                val adapterItems = buildList<Any> {
                    // For example, with no profile, participants p1 and p2, and showNoProfile set,
                    // the adapter receives ["no_profile", p1, p2, "add"]. The "add" marker is
                    // always last.
                    if (items.none { item -> item is Profile } && adapter.showNoProfile) {
                        add("no_profile")
                    }
                    addAll(items)
                    add("add")
                }
                adapter.submitList(adapterItems)
                if (layoutState != null) {
                    this.fragment.binding.liveTrackingView.layoutManager?.onRestoreInstanceState(layoutState)
                }
            }
            2 -> {
                val it = it as Boolean
                this.fragment.binding.headerContainer.visibility = if (it) View.VISIBLE else View.GONE
            }
            3 -> {
                if (it is Participant) {
                    c_2.z(this.fragment.navigator, it.directions())
                } else if (it is Profile) {
                    val participant = it.participant
                    if (participant != null) {
                        c_2.z(this.fragment.navigator, participant.directions())
                    } else {
                        // A profile with no linked participant goes to a fixed navigation
                        // destination id instead of a participant screen.
                        NavigationHelper.navigateTo(2131361990, this.fragment.navigator)
                    }
                }
            }
            4 -> {
                if (it is UpdateHeaderType) {
                    // Only INFO and PARTNERS headers are tracked. Every header type still
                    // navigates when it has directions and does nothing when they are null.
                    when (it) {
                        UpdateHeaderType.INFO -> {
                            val m = this.fragment.timelineViewModel.analytics
                            m.sender.track(AnalyticsEvent("timeline_click_shortcuts_see_all", AnalyticsProperties(null, 3)))
                        }
                        UpdateHeaderType.PARTNERS -> {
                            val m = this.fragment.timelineViewModel.analytics
                            m.sender.track(AnalyticsEvent("timeline_click_partners_see_all", AnalyticsProperties(null, 3)))
                        }
                        else -> {}
                    }
                    val directions = it.directions
                    if (directions != null) {
                        c_2.z(this.fragment.navigator, directions)
                    }
                } else if (it is ListShortcut) {
                    if (it.type == "direct_url") {
                        // Direct URL shortcuts open the link at once, with no analytics and no
                        // directions lookup.
                        UrlLauncher.openUrl(this.fragment, it.url)
                    } else {
                        val item = it.directions()
                        if (item != null) {
                            // Analytics are only sent when directions exist. An unknown type
                            // navigates untracked, and "custom" records the shortcut's id and
                            // title instead of the fixed parameters.
                            when (it.type) {
                                "selfie" -> {
                                    val m = this.fragment.timelineViewModel.analytics
                                    m.sender.track(AnalyticsEvent("timeline_click_shortcut_selfie", AnalyticsProperties(null, 3)))
                                }
                                "program" -> {
                                    val m = this.fragment.timelineViewModel.analytics
                                    m.sender.track(AnalyticsEvent("timeline_click_shortcut_program", AnalyticsProperties(null, 3)))
                                }
                                "contact" -> {
                                    val m = this.fragment.timelineViewModel.analytics
                                    m.sender.track(AnalyticsEvent("timeline_click_shortcut_contact", AnalyticsProperties(null, 3)))
                                }
                                "custom" -> {
                                    val m = this.fragment.timelineViewModel.analytics
                                    m.sender.track(AnalyticsEvent("timeline_click_shortcut_custom", AnalyticsProperties(it.id, it.title)))
                                }
                            }
                            c_2.z(this.fragment.navigator, item)
                        }
                    }
                } else if (it is ListUpdate.Featured) {
                    // Featured and general updates are handled the same way: a click is tracked by
                    // type and id, then the update detail for that id opens.
                    this.fragment.timelineViewModel.trackTimelineClick(it.type, it.id)
                    c_2.z(this.fragment.navigator, UpdateDetailDirections(it.id))
                } else if (it is ListUpdate.General) {
                    this.fragment.timelineViewModel.trackTimelineClick(it.type, it.id)
                    c_2.z(this.fragment.navigator, UpdateDetailDirections(it.id))
                } else if (it is ListUpdate.ParticipantStarted) {
                    val participant = it.participant
                    val m = this.fragment.timelineViewModel.analytics
                    m.sender.track(AnalyticsEvent("timeline_click_participant_update_started", AnalyticsProperties(participant.id)))
                    c_2.z(this.fragment.navigator, participant.directions())
                } else if (it is ListUpdate.ParticipantFinished) {
                    val participant = it.participant
                    val m = this.fragment.timelineViewModel.analytics
                    m.sender.track(AnalyticsEvent("timeline_click_participant_update_finished", AnalyticsProperties(participant.id)))
                    c_2.z(this.fragment.navigator, participant.directions())
                } else if (it is ListUpdate.Selfie) {
                    val m = this.fragment.timelineViewModel.analytics
                    val a = it.id
                    m.sender.track(AnalyticsEvent("timeline_click_selfie_update", AnalyticsProperties(a)))
                    // The selfie id is used both as the analytics parameter and for the image
                    // directions, together with the image URL.
                    c_2.z(this.fragment.navigator, SelfieImageDirections(it.imageUrl, a))
                } else if (it is Sponsor) {
                    val sponsor = it
                    val m = this.fragment.timelineViewModel.analytics
                    m.sender.track(AnalyticsEvent("timeline_click_sponsor", AnalyticsProperties(sponsor.id, sponsor.name)))
                    // Sponsors are the only case here that leaves through UrlLauncher instead of
                    // the navigator.
                    UrlLauncher.openUrl(this.fragment, sponsor.url)
                }
            }
            5 -> {
                val it = it as ListUpdate.ParticipantStarted
                val m = this.fragment.timelineViewModel.analytics
                m.sender.track(AnalyticsEvent("timeline_click_live_tracking", AnalyticsProperties(null, 3)))
                val participant = it.participant
                // The destination is built from the participant's own id and race id.
                c_2.z(this.fragment.navigator, LiveTrackingDirections.createDirections(4, participant.id, participant.raceId))
            }
            6 -> {
                val it = it as Boolean
                val m = this.fragment.timelineViewModel
                val editor = AppPreferences.defaultPreferences.edit()
                // The choice is stored in preferences under "event_race_updates" and then pushed
                // into the view model, so it holds beyond this screen. apply() writes in the
                // background.
                CoreExtensions.put(editor, "event_race_updates" to it)
                editor.apply()
                m.raceUpdatesEnabled.value = it
            }
            7 -> {
                val component = it as TimelineHeaderComponent
                // Header components other than Button are ignored.
                if (component is TimelineHeaderComponent.Button) {
                    val action = component.action
                    when (action) {
                        ButtonAction.REGISTRATION -> {
                            val m = this.fragment.timelineViewModel.analytics
                            m.sender.track(AnalyticsEvent("timeline_click_registration", AnalyticsProperties(null, 3)))
                        }
                        ButtonAction.LIVE_TRACKING -> {
                            val m = this.fragment.timelineViewModel.analytics
                            m.sender.track(AnalyticsEvent("timeline_click_live_tracking", AnalyticsProperties(null, 3)))
                        }
                        ButtonAction.RANKINGS -> {
                            val m = this.fragment.timelineViewModel.analytics
                            m.sender.track(AnalyticsEvent("timeline_click_rankings", AnalyticsProperties(null, 3)))
                        }
                        ButtonAction.SELFIE -> {
                            val m = this.fragment.timelineViewModel.analytics
                            m.sender.track(AnalyticsEvent("timeline_click_selfie", AnalyticsProperties(null, 3)))
                        }
                        else -> {}
                    }
                    // When the action is null or gives no directions, the button falls back to its
                    // URL. Actions outside the four tracked ones still navigate, just without
                    // analytics.
                    val directions = if (action == null) null else action.getDirections()
                    if (directions != null) {
                        c_2.z(this.fragment.navigator, directions)
                    } else {
                        UrlLauncher.openUrl(this.fragment, component.url)
                    }
                }
            }
            8 -> {
                val it = it as RecyclerView
                val adapter = this.fragment.headerAdapter
                it.adapter = adapter
            }
            9 -> {
                val binding = it as FragmentTimelineBinding
                // Teardown: the header is unbound from the fragment, and the refresh listener and
                // the adapters of all three lists are cleared from the binding.
                binding.header.unbind(this.fragment)
                binding.swipeRefresh.setOnRefreshListener(null)
                binding.liveTrackingView.setAdapter(null)
                binding.timelineRecycler.setAdapter(null)
                binding.shortcutsRecycler.setAdapter(null)
            }
            10 -> {
                it as Participant
                val viewModel = this.fragment.timelineViewModel
                // The reload runs in viewModelScope, so it is cancelled if the view model is
                // cleared. The participant value itself is not used.
                viewModel.viewModelScope.launch { with(viewModel) { reloadEvent() } }
            }
            11 -> {
                val it = it as Boolean
                this.fragment.headerState.visible.value = it
            }
            12 -> {
                val it = it as Boolean
                val headerState = this.fragment.headerState
                headerState.expanded.value = it
                // update() runs after expanded is set, so it works from the new value.
                headerState.update()
            }
            else -> {
                it as Boolean
                val intent = this.fragment.activity?.intent
                // A deep-link launch takes the current race id out of the stored welcome list.
                // That list is kept as ids joined by ";", so ["12","34"] minus "34" is stored as
                // "12". Any other launch opens the timeline image overlay.
                if (intent?.getParcelableExtra<Uri>("extra_deep_link") != null) {
                    this.fragment.timelineViewModel
                    val shownIds = AppPreferences.welcomeShownEventIds().toMutableList()
                    shownIds.remove(EventState.getRaceId())
                    val editor = AppPreferences.defaultPreferences.edit()
                    CoreExtensions.put(editor, "welcome_shown" to shownIds.joinToString(";"))
                    editor.apply()
                } else {
                    val config = this.fragment.navigator
                    val type = ImageOverlayType.TIMELINE
                    c_2.z(config, ImageOverlayDirections(type))
                }
            }
        }
    }
}

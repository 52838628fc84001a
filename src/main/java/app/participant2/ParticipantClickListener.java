/*
 * Handles clicks on the participant detail screen; kind chooses one of three actions for the held
 * fragment and participant. Kinds 0 and 1 first send an analytics event named for the click and
 * tagged with the participant id through the view model's tracker, then navigate. Kind 0 goes to
 * the ranking screen, and kind 1 uses directions that EventState's overlay data builds for the
 * participant. Any other kind checks whether the result is unlocked and navigates either to an
 * action built from the participant and race ids or to the locked-result screen. Every branch gets
 * its NavController from the fragment's lazily created statsLayoutHelper.
 */
package app.participant2;

import android.view.View;

import app.analytics.AnalyticsParams;
import app.dispatch.AnalyticsEvent;
import app.following.RoleSelectionTracker;
import app.participant.ActionToTracxPlus;
import participant.ParticipantDetailViewModel;
import app.util.ProfileInstallerBridge;

import event.state.EventState;

import navigation.NavigationHelper;

import core.LazyValue;

import nu.veldezo.event_core.R;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment;

import androidx.navigation.NavController;

public final class ParticipantClickListener implements View.OnClickListener {

    /**
     * Set by whoever creates the listener: 0 shows rankings, 1 shares the result, and any other
     * value opens the result or the locked screen.
     */
    public final int kind;

    public final ParticipantDetailAfterFragment fragment;
    public final Participant participant;

    public ParticipantClickListener(ParticipantDetailAfterFragment fragment, Participant participant, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.participant = participant;
    }

    @Override
    public final void onClick(View view) {
        ParticipantDetailAfterFragment fragment = this.fragment;
        Participant participant = this.participant;
        switch (this.kind) {
            case 0: {
                ProfileInstallerBridge profileInstallerBridge = ParticipantDetailAfterFragment.bridge;
                long participantId = participant.getId();
                ParticipantDetailViewModel viewModel = fragment.getViewModel();
                RoleSelectionTracker roleSelectionTracker = viewModel.roleSelectionTracker;
                // Only the participant id goes into the event parameters; the same pattern with a
                // different event name is repeated for sharing.
                AnalyticsEvent event = new AnalyticsEvent("participant_detail_click_show_rankings", new AnalyticsParams(participantId));
                roleSelectionTracker.getSender().track(event);
                NavController navigationBackStackEntry = (NavController) fragment.statsLayoutHelper.getValue();
                NavigationHelper.navigateTo(R.id.fragment_participant_detail_ranking, navigationBackStackEntry);
                return;
            }
            case 1: {
                ProfileInstallerBridge profileInstallerBridge2 = ParticipantDetailAfterFragment.bridge;
                ParticipantDetailViewModel viewModel2 = fragment.getViewModel();
                long participantId2 = participant.getId();
                RoleSelectionTracker roleSelectionTracker2 = viewModel2.roleSelectionTracker;
                AnalyticsEvent event2 = new AnalyticsEvent("participant_detail_click_share_result", new AnalyticsParams(participantId2));
                roleSelectionTracker2.getSender().track(event2);
                NavController navigationBackStackEntry2 = (NavController) fragment.statsLayoutHelper.getValue();
                androidx.camera.core.c_2.z(navigationBackStackEntry2, EventState.INSTANCE.getOverlayData().getNavDirections(participant));
                return;
            }
            default: {
                ProfileInstallerBridge profileInstallerBridge3 = ParticipantDetailAfterFragment.bridge;
                // A result state that is not yet set (null) counts as locked, so the user sees the
                // locked screen rather than the result.
                Boolean bool = (Boolean) fragment.getViewModel().resultUnlocked.d();
                boolean booleanValue = bool != null ? bool.booleanValue() : false;
                LazyValue lazyValue = fragment.statsLayoutHelper;
                if (booleanValue) {
                    NavController navigationBackStackEntry3 = (NavController) lazyValue.getValue();
                    long participantId3 = participant.getId();
                    // The destination carries both the participant id and the participant's race
                    // id.
                    androidx.camera.core.c_2.z(navigationBackStackEntry3, new ActionToTracxPlus(participantId3, participant.getRaceId()));
                    return;
                } else {
                    NavController navigationBackStackEntry4 = (NavController) lazyValue.getValue();
                    NavigationHelper.navigateTo(R.id.fragment_participant_detail_result_locked, navigationBackStackEntry4);
                    return;
                }
            }
        }
    }
}
